/*
 * Binds one order row in the after-sales list from an OrderHistoryModel. The order number and
 * total are formatted through string resources, and the status code is turned into text by
 * CommonBindings.orderStatusText. setOrder, or setVariable with id 11, stores the model, raises
 * bit 1 and requests a rebind. The model is not observed, so later changes to it show only after
 * another setOrder. The apply button and goods list are located and exposed with no bound value,
 * so their behavior and content come from whatever holds the binding.
 */
package com.lorbenia.mqds.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lorbenia.mqds.R;
import com.lorbenia.mqds.http.message.order.history.OrderHistoryModel;
import com.lorbenia.mqds.ui.adapter.CommonBindings;

public class ListItemAfterSalesListBinding
  extends ViewDataBinding
{

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
  @Nullable
  private static final SparseIntArray idIndexMap;

  static
  {
    // These carry no binding expressions, so they are found by id into slots 4 and 5.
    idIndexMap = new SparseIntArray();
    idIndexMap.put(R.id.list_order_history_goods, 4);
    idIndexMap.put(R.id.btn_apply, 5);
  }

  @Nullable
  private OrderHistoryModel order;
  private long dirtyFlags = -1L;
  @NonNull
  public final Button btnApply;
  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final RecyclerView listGoods;
  @NonNull
  public final TextView tvTotal;
  @NonNull
  private final TextView tvOrderSn;
  @NonNull
  private final TextView tvStatus;

  public ListItemAfterSalesListBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root)
  {
    super(bindingComponent, root, 0);
    // Six slots: root 0, order number 1, status 2, total 3, then the goods list and the apply
    // button.
    final Object[] bindings = mapBindings(bindingComponent, root, 6, includedLayouts, idIndexMap);
    this.btnApply = ((Button) bindings[5]);
    this.rootLayout = ((ConstraintLayout) bindings[0]);
    this.rootLayout.setTag(null);
    this.listGoods = ((RecyclerView) bindings[4]);
    // The id-mapped list and button keep their tags; only the tagged views are cleared.
    this.tvOrderSn = ((TextView) bindings[1]);
    this.tvOrderSn.setTag(null);
    this.tvStatus = ((TextView) bindings[2]);
    this.tvStatus.setTag(null);
    this.tvTotal = ((TextView) bindings[3]);
    this.tvTotal.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // Bit 2 is the full rebind. Together with the order bit 1 it forms the mask 3 used in
      // executeBindings.
      dirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)

  {
    boolean variableSet = true;
    // 11 is the only id accepted; any other id returns false and leaves the order unchanged.
    if (11 == variableId)
    {
      setOrder((OrderHistoryModel) variable);
    } else
    {
      variableSet = false;
    }
    return variableSet;
  }

  public void setOrder(@Nullable com.lorbenia.mqds.http.message.order.history.OrderHistoryModel Order)
  {
    this.order = Order;
    synchronized (this) {
      // Only bit 1 is raised, which is enough because mask 3 rebuilds all three texts for either
      // bit.
      dirtyFlags |= 1L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    return false;
  }

  @Override
  protected void executeBindings()
  {
    long dirtyFlags = 0;
    synchronized (this) {
      // Snapshot and clear under the lock, so a setOrder during the pass sets a bit for the next
      // pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    com.lorbenia.mqds.http.message.order.history.OrderHistoryModel Order = order;
    java.lang.String javaLangStringFormatTvTotalResourcesStringGoodsTotalJavaLangDoubleValueOfOrderGetOrderAmount = null;
    java.lang.String tvTotalResourcesStringGoodsTotal = null;
    java.lang.String OrderGetSn = null;
    java.lang.String tvStatusComLorbeniaMqdsUiAdapterCommonBindingsOrderStatusTextOrderGetStatus = null;
    java.lang.String tvOrderSnResourcesStringOrderId = null;
    java.lang.String tvOrderSnResourcesStringOrderIdOrderGetSn = null;
    double javaLangDoubleValueOfOrderGetOrderAmount = 0.0;
    int OrderGetStatus = 0;


    // Either a new order or a full invalidate recomputes all three texts; there is no partial
    // path.
    if ((dirtyFlags & 3) != 0)
    {


      // With a null order, sn stays null, orderAmount stays 0.0 and status stays 0. For example,
      // the total is then formatted from 0.0, and the status text comes from orderStatusText(0).
      if (Order != null)
      {
        // read order.sn
        OrderGetSn = Order.getSn();
        // read order.orderAmount
        javaLangDoubleValueOfOrderGetOrderAmount = Order.getOrderAmount();
        // read order.status
        OrderGetStatus = Order.getStatus();
      }


      // read @string/goods_total
      tvTotalResourcesStringGoodsTotal = tvTotal.getResources().getString(R.string.goods_total);
      // read GoodsTotal, ((double) (order.orderAmount))
      javaLangStringFormatTvTotalResourcesStringGoodsTotalJavaLangDoubleValueOfOrderGetOrderAmount = String.format(tvTotalResourcesStringGoodsTotal, javaLangDoubleValueOfOrderGetOrderAmount);
      // read @string/order_id
      tvOrderSnResourcesStringOrderId = tvOrderSn.getResources().getString(R.string.order_id);
      // read OrderId, order.sn
      tvOrderSnResourcesStringOrderIdOrderGetSn = String.format(tvOrderSnResourcesStringOrderId, OrderGetSn);
      // read com.lorbenia.mqds.ui.adapter.CommonBindings.orderStatusText(order.status)
      tvStatusComLorbeniaMqdsUiAdapterCommonBindingsOrderStatusTextOrderGetStatus = CommonBindings.orderStatusText(OrderGetStatus);
    }
    // Only the three text views are written; btnApply and listGoods are never touched by this
    // binding.
    if ((dirtyFlags & 3) != 0)
    {

      android.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderSn, tvOrderSnResourcesStringOrderIdOrderGetSn);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatus, tvStatusComLorbeniaMqdsUiAdapterCommonBindingsOrderStatusTextOrderGetStatus);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotal, javaLangStringFormatTvTotalResourcesStringGoodsTotalJavaLangDoubleValueOfOrderGetOrderAmount);
    }
  }

  @NonNull
  public static ListItemAfterSalesListBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent)
  {
    // The root must carry this layout's tag, or a RuntimeException is thrown before a binding is
    // built.
    if (!"layout/list_item_after_sales_list_0".equals(view.getTag()))
    {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ListItemAfterSalesListBinding(bindingComponent, view);
  }
/* flag mapping
    flag 0 (0x1L): order
    flag 1 (0x2L): null
    flag mapping end*/
}
