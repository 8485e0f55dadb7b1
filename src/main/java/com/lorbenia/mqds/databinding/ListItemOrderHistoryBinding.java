/*
 * Binds one OrderHistoryModel onto an order row: order number, status text, total, and which pairs
 * of action views show. setItem or invalidateAll set dirty bits and request a rebind.
 * executeBindings takes and clears them under the lock, reads sn, orderAmount and status once,
 * then writes the three texts and six visibilities in one pass. The goods RecyclerView and the
 * action views are public; this class only sets the actions' visibility and never fills the list
 * or attaches listeners.
 */
package com.lorbenia.mqds.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorbenia.mqds.R;
import com.lorbenia.mqds.http.message.order.history.OrderHistoryModel;
import com.lorbenia.mqds.ui.adapter.CommonBindings;

/**
 * Binds one order row of the order history: order number, status and total, and the actions the
 * status allows. 待付款 (1) shows cancel and pay, 已发货 (3) tracking and confirm receipt,
 * 已完成 (5) and 已取消 (6) delete and buy again. The goods list is only mapped; the adapter fills
 * it.
 */
public class ListItemOrderHistoryBinding
  extends ViewDataBinding
{

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
  @Nullable
  private static final SparseIntArray idIndexMap;

  static
  {
    // The goods list carries no bound value; it takes slot 4 between the texts and the actions.
    idIndexMap = new SparseIntArray();
    idIndexMap.put(R.id.list_order_history_goods, 4);
  }

  @Nullable
  private OrderHistoryModel item;
  /**
   * Bit 0x1 marks a new item and 0x2 a full rebind; the constructor's invalidateAll replaces the
   * -1 start value with 2.
   */
  private long dirtyFlags = -1L;
  @NonNull
  private final LinearLayout rootLayout;
  @NonNull
  private final TextView tvOrderSn;
  @NonNull
  private final TextView tvStatus;
  @NonNull
  private final TextView tvTotal;
  @NonNull
  public final RecyclerView goodsList;
  @NonNull
  public final TextView tvOrderCancel;
  @NonNull
  public final TextView tvOrderDelete;
  @NonNull
  public final Button btnOrderExpress;
  @NonNull
  public final Button btnOrderBuyAgain;
  @NonNull
  public final Button btnOrderConfirm;
  @NonNull
  public final Button btnOrderPay;

  public ListItemOrderHistoryBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root)
  {
    super(bindingComponent, root, 0);
    // Eleven slots: the root, three texts, the goods list found through idIndexMap, two texts and
    // four buttons; every cast depends on that order.
    final Object[] bindings = mapBindings(bindingComponent, root, 11, includedLayouts, idIndexMap);
    this.rootLayout = ((LinearLayout) bindings[0]);
    this.rootLayout.setTag(null);
    this.tvOrderSn = ((TextView) bindings[1]);
    this.tvOrderSn.setTag(null);
    this.tvStatus = ((TextView) bindings[2]);
    this.tvStatus.setTag(null);
    this.tvTotal = ((TextView) bindings[3]);
    this.tvTotal.setTag(null);
    // Unlike the other views it gets no setTag(null); it is found by id through idIndexMap.
    this.goodsList = ((RecyclerView) bindings[4]);
    this.tvOrderCancel = ((TextView) bindings[5]);
    this.tvOrderCancel.setTag(null);
    this.tvOrderDelete = ((TextView) bindings[6]);
    this.tvOrderDelete.setTag(null);
    this.btnOrderExpress = ((Button) bindings[7]);
    this.btnOrderExpress.setTag(null);
    this.btnOrderBuyAgain = ((Button) bindings[8]);
    this.btnOrderBuyAgain.setTag(null);
    this.btnOrderConfirm = ((Button) bindings[9]);
    this.btnOrderConfirm.setTag(null);
    this.btnOrderPay = ((Button) bindings[10]);
    this.btnOrderPay.setTag(null);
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
      // A full pass replaces whatever bits were pending.
      dirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)
  {
    boolean variableSet = true;
    // 11 is the id of the item variable. Other ids return false.
    if (11 == variableId)
    {
      setItem((OrderHistoryModel) variable);
    } else
    {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItem(@Nullable OrderHistoryModel Item)
  {
    // Set before the flag, so the pass that follows reads this order.
    this.item = Item;
    synchronized (this) {
      dirtyFlags |= 1L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    // Nothing is observed, so changes inside the order appear only after setItem or invalidateAll.
    return false;
  }

  @Override
  protected void executeBindings()
  {
    long dirtyFlags = 0;
    synchronized (this) {
      // Copied and cleared in one locked step, so an order set during the pass re-marks bit 0x1
      // and is bound in a later pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    OrderHistoryModel Item = item;
    java.lang.String itemSn = null;
    java.lang.String snText = null;
    java.lang.String statusText = null;
    java.lang.String totalText = null;
    double itemOrderAmount = 0.0;
    // With a null item the status stays 0 and the amount 0.0, so no action pair shows and the
    // status text comes from orderStatusText(0).
    int itemStatus = 0;
    int unpaidVisibility = 0;
    int shippedVisibility = 0;
    int finishedVisibility = 0;

    // Mask 3 covers a new order (0x1) or a full pass (0x2).
    if ((dirtyFlags & 3) != 0)
    {
      // Statuses outside 1, 3, 5 and 6, such as 2, 4 or the 0 of a null item, match none of the
      // tests below and leave all six action views GONE; the tests exclude each other, so at most
      // one pair shows.
      if (Item != null)
      {
        // read item.sn
        itemSn = Item.getSn();
        // read item.orderAmount
        itemOrderAmount = Item.getOrderAmount();
        // read item.status
        itemStatus = Item.getStatus();
      }
      // read @string/order_id, item.sn
      snText = String.format(tvOrderSn.getResources().getString(R.string.order_id), itemSn);
      // read CommonBindings.orderStatusText(item.status)
      statusText = CommonBindings.orderStatusText(itemStatus);
      // read @string/order_amount, item.orderAmount
      totalText = String.format(tvTotal.getResources().getString(R.string.order_amount), itemOrderAmount);
      // read item.status == 1 ? View.VISIBLE : View.GONE
      unpaidVisibility = itemStatus == 1 ? View.VISIBLE : View.GONE;
      // read item.status == 3 ? View.VISIBLE : View.GONE
      shippedVisibility = itemStatus == 3 ? View.VISIBLE : View.GONE;
      // read (item.status == 5 || item.status == 6) ? View.VISIBLE : View.GONE
      finishedVisibility = (itemStatus == 5 || itemStatus == 6) ? View.VISIBLE : View.GONE;
    }
    // One visibility value drives two views, so the views of a pair always show or hide together.
    if ((dirtyFlags & 3) != 0)
    {
      // With a null item the order number format receives a null sn.
      android.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderSn, snText);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatus, statusText);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotal, totalText);
      this.tvOrderCancel.setVisibility(unpaidVisibility);
      this.btnOrderPay.setVisibility(unpaidVisibility);
      this.btnOrderExpress.setVisibility(shippedVisibility);
      this.btnOrderConfirm.setVisibility(shippedVisibility);
      this.tvOrderDelete.setVisibility(finishedVisibility);
      this.btnOrderBuyAgain.setVisibility(finishedVisibility);
    }
  }

  @NonNull
  public static ListItemOrderHistoryBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent)
  {
    // Only a root tagged with this layout's name is accepted; another or a missing tag throws.
    if (!"layout/list_item_order_history_0".equals(view.getTag()))
    {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ListItemOrderHistoryBinding(bindingComponent, view);
  }
/* flag mapping
    flag 0 (0x1L): item
    flag 1 (0x2L): null
    flag mapping end*/
}
