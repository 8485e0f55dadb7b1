/*
 * Binds one after-sales history row from an AfterSalesHistoryModel and hosts a nested
 * ListItemOrderGoodsBinding for the goods part of the row. Unlike a plain row, the model is
 * observed. setAfterSales registers it as local field 0, and its change callbacks raise bit 1 for
 * a whole-object change or bit 4 for field id 17, which refreshes only the visibility of the
 * detail block and the show-detail label. executeBindings recomputes the texts under mask 9 and
 * the visibility under mask 13, then runs the nested binding. Invalidation and pending checks are
 * also passed through to that nested binding.
 */
package com.lorbenia.mqds.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorbenia.mqds.R;
import com.lorbenia.mqds.http.message.order.sales.AfterSalesHistoryModel;
import com.lorbenia.mqds.ui.adapter.CommonBindings;
import com.lorbenia.mqds.ui.widget.ninephoto.NinePhotoLayout;

public class ListItemAfterSalesHistoryBinding
  extends ViewDataBinding
{
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;
  @Nullable
  private static final SparseIntArray idIndexMap;

  static
  {
    // Twelve slots in total; the include sits at root index 0 and its binding is stored in slot
    // 10.
    includedLayouts = new ViewDataBinding.IncludedLayouts(12);
    includedLayouts.setIncludes(0, new String[]{"list_item_order_goods"}, new int[]{10}, new int[]{com.lorbenia.mqds.R.layout.list_item_order_goods});
    idIndexMap = new SparseIntArray();
    // The photo layout is found by id into slot 11. It keeps its tag and receives no bound value
    // from this binding.
    idIndexMap.put(com.lorbenia.mqds.R.id.after_sales_photos, 11);
  }

  @Nullable
  private AfterSalesHistoryModel afterSales;
  /**
   * It starts with every bit set, but the constructor's invalidateAll replaces it with 8.
   */
  private long dirtyFlags = -1L;
  @Nullable
  public final ListItemOrderGoodsBinding includedGoods;
  @NonNull
  public final LinearLayout llDetail;
  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final NinePhotoLayout photosLayout;
  @NonNull
  public final TextView tvShowDetail;
  @NonNull
  private final TextView tvOrderId;
  @NonNull
  private final TextView tvSalesTime;
  @NonNull
  private final TextView tvReason;
  @NonNull
  private final TextView tvRemark;
  @NonNull
  private final TextView tvPrice;
  @NonNull
  private final TextView tvRefundWay;
  @NonNull
  private final TextView tvRefundAccount;

  public ListItemAfterSalesHistoryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root)
  {
    // 2 is the number of observable local fields: 0 is the model and 1 the included binding,
    // matching the cases in onFieldChange.
    super(bindingComponent, root, 2);
    // Slots: root 0, order id 1, show-detail label 2, detail block 3, texts 4 to 9, include 10,
    // photo layout 11.
    final Object[] bindings = mapBindings(bindingComponent, root, 12, includedLayouts, idIndexMap);

    this.photosLayout = ((NinePhotoLayout) bindings[11]);
    this.includedGoods = ((ListItemOrderGoodsBinding) bindings[10]);
    // This links the nested binding to this one, so rebind requests from the include are scheduled
    // through this row.
    setContainedBinding(this.includedGoods);
    this.rootLayout = ((ConstraintLayout) bindings[0]);
    this.rootLayout.setTag(null);
    this.llDetail = ((LinearLayout) bindings[3]);
    this.llDetail.setTag(null);
    this.tvOrderId = ((TextView) bindings[1]);
    this.tvOrderId.setTag(null);
    this.tvSalesTime = ((TextView) bindings[4]);
    this.tvSalesTime.setTag(null);
    this.tvReason = ((TextView) bindings[5]);
    this.tvReason.setTag(null);
    this.tvRemark = ((TextView) bindings[6]);
    this.tvRemark.setTag(null);
    this.tvPrice = ((TextView) bindings[7]);
    this.tvPrice.setTag(null);
    this.tvRefundWay = ((TextView) bindings[8]);
    this.tvRefundWay.setTag(null);
    this.tvRefundAccount = ((TextView) bindings[9]);
    this.tvRefundAccount.setTag(null);
    this.tvShowDetail = ((TextView) bindings[2]);
    this.tvShowDetail.setTag(null);
    this.setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // A row counts as pending if either its own flags or the nested goods binding has work.
    if (includedGoods.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // Bit 8 is the full-rebind bit. Both executeBindings masks contain it, so every bound view
      // is set; the nested binding is invalidated as well.
      dirtyFlags = 8;
    }
    includedGoods.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)

  {
    boolean variableSet = true;
    // 11 is the only id this binding accepts; other ids return false.
    if (11 == variableId)
    {
      setAfterSales((AfterSalesHistoryModel) variable);
    } else
    {
      variableSet = false;
    }
    return variableSet;
  }

  public void setAfterSales(@Nullable com.lorbenia.mqds.http.message.order.sales.AfterSalesHistoryModel AfterSales)
  {
    // This moves the change listener from any previous model to the new one before storing it, so
    // later notifications reach onAfterSalesChanged; passing null only unregisters.
    updateRegistration(0, AfterSales);
    this.afterSales = AfterSales;
    synchronized (this) {
      dirtyFlags |= 1L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    // Returning true from any case asks the binding to schedule a rebind; unknown local ids return
    // false.
    switch (localFieldId)
    {
      case 0:
        return onAfterSalesChanged((AfterSalesHistoryModel) object, fieldId);
      case 1:
        return onIncludedGoodsChanged((ListItemOrderGoodsBinding) object, fieldId);
    }
    return false;
  }

  private boolean onAfterSalesChanged(AfterSalesHistoryModel Object, int fieldId)
  {
    // Field id 0 means the whole object changed, so bit 1 reruns both the text block and the
    // visibility block.
    if (fieldId == 0)
    {
      synchronized (this)
      {
        dirtyFlags |= 1L;
      }
      return true;
    }
    // For example, a notice for field 17 sets bit 4. 4 & 13 is non-zero, so the visibility block
    // runs, while 4 & 9 is zero, so none of the seven texts are reformatted.
    if (fieldId == 17)
    {
      synchronized (this)
      {
        dirtyFlags |= 4L;
      }
      return true;
    }
    return false;
  }

  private boolean onIncludedGoodsChanged(ListItemOrderGoodsBinding Object, int fieldId)
  {
    if (fieldId == 0)
    {
      synchronized (this)
      {
        // Bit 2 lies outside both masks 9 and 13, so it only marks this row pending. The included
        // views are refreshed by executeBindingsOn at the end of executeBindings.
        dirtyFlags |= 2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings()
  {
    long dirtyFlags = 0;
    synchronized (this) {
      // Snapshot and clear under the lock, so notices arriving during the pass set bits for the
      // next one.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    com.lorbenia.mqds.http.message.order.sales.AfterSalesHistoryModel AfterSales = afterSales;
    java.lang.String tvOrderIdResourcesStringOrderIdOrdersn = null;
    java.lang.String tvOrderIdResourcesStringOrderIdOrdersn1 = null;
    java.lang.String afterSalesGetOrdersn = null;
    java.lang.String tvRemarkAfterSalesGetRemark = null;
    java.lang.String tvRefundWayAfterSalesGetRefundWay = null;
    long javaLangStringValueOfAfterSalesGetRegtime = 0;
    java.lang.String afterSalesGetReason = null;
    double javaLangDoubleValueOfAfterSalesGetApplyAlltotal = 0.0;
    java.lang.String TvTimeJavaLangStringValueOfAfterSalesGetRegtime = null;
    java.lang.String tvPriceResourcesStringPrice = null;
    java.lang.String tvPriceResourcesStringPriceJavaLangDoubleValueOfAfterSalesGetApplyAlltotal = null;
    java.lang.String tvRefundAccountAfterSalesGetReturnAccount = null;
    boolean javaLangBooleanValueOfAfterSalesIsShowDetail = false;
    int llDetailVisibility = 0;
    int tvShowDetailVisibility = 0;

    // Mask 13 is bits 1, 4 and 8: a new model, a show-detail notice, or a full invalidate.
    if ((dirtyFlags & 13L) != 0)
    {


      // A null model leaves showDetail false, so the detail block is hidden and the show-detail
      // label is shown.
      if (AfterSales != null)
      {
        // read afterSales.isShowDetail
        javaLangBooleanValueOfAfterSalesIsShowDetail = AfterSales.isShowDetail();
      }
      // Bits 16 to 128 only record which branch was taken; nothing below tests them.
      if ((dirtyFlags & 13L) != 0)
      {
        if (javaLangBooleanValueOfAfterSalesIsShowDetail)
        {
          dirtyFlags |= 32L;
          dirtyFlags |= 128L;
        } else
        {
          dirtyFlags |= 16L;
          dirtyFlags |= 64L;
        }
      }

      // the detail block and the "show detail" label are shown alternately
      tvShowDetailVisibility = javaLangBooleanValueOfAfterSalesIsShowDetail ? View.GONE : View.VISIBLE;
      llDetailVisibility = javaLangBooleanValueOfAfterSalesIsShowDetail ? View.VISIBLE : View.GONE;
    }

    // Mask 9 is bits 1 and 8 only, so a field-17 notice on its own skips this block.
    if ((dirtyFlags & 9L) != 0)
    {


      // With a null model the texts stay null, regtime stays 0 and applyAlltotal stays 0.0, and
      // these defaults still go through the formatting below.
      if (AfterSales != null)
      {
        // read afterSales.reason
        afterSalesGetReason = AfterSales.getReason();
        // read afterSales.remark
        tvRemarkAfterSalesGetRemark = AfterSales.getRemark();
        // read afterSales.refundWay
        tvRefundWayAfterSalesGetRefundWay = AfterSales.getRefundWay();
        // read afterSales.applyAlltotal
        javaLangDoubleValueOfAfterSalesGetApplyAlltotal = AfterSales.getApplyAlltotal();
        // read afterSales.returnAccount
        tvRefundAccountAfterSalesGetReturnAccount = AfterSales.getReturnAccount();
        // read afterSales.regtime
        javaLangStringValueOfAfterSalesGetRegtime = AfterSales.getRegtime();
        // read afterSales.ordersn
        afterSalesGetOrdersn = AfterSales.getOrdersn();
      }


      // read @string/order_id
      tvOrderIdResourcesStringOrderIdOrdersn1 = tvOrderId.getResources().getString(R.string.order_id);
      // read OrderId, afterSales.ordersn
      tvOrderIdResourcesStringOrderIdOrdersn = String.format(tvOrderIdResourcesStringOrderIdOrdersn1, afterSalesGetOrdersn);
      // read com.lorbenia.mqds.ui.adapter.CommonBindings.formatDateTime(afterSales.regtime)
      TvTimeJavaLangStringValueOfAfterSalesGetRegtime = CommonBindings.formatDateTime(javaLangStringValueOfAfterSalesGetRegtime);
      // read @string/price
      tvPriceResourcesStringPrice = tvPrice.getResources().getString(R.string.price);
      // read Price, ((double) (afterSales.applyAlltotal))
      tvPriceResourcesStringPriceJavaLangDoubleValueOfAfterSalesGetApplyAlltotal = String.format(tvPriceResourcesStringPrice, javaLangDoubleValueOfAfterSalesGetApplyAlltotal);
    }
    // Views are written only after every value for this pass is computed, in the same two mask
    // groups used above.
    if ((dirtyFlags & 13L) != 0)
    {

      this.llDetail.setVisibility(llDetailVisibility);
      this.tvShowDetail.setVisibility(tvShowDetailVisibility);
    }
    if ((dirtyFlags & 9L) != 0)
    {

      android.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderId, tvOrderIdResourcesStringOrderIdOrdersn);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSalesTime, TvTimeJavaLangStringValueOfAfterSalesGetRegtime);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.tvReason, afterSalesGetReason);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.tvRemark, tvRemarkAfterSalesGetRemark);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, tvPriceResourcesStringPriceJavaLangDoubleValueOfAfterSalesGetApplyAlltotal);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.tvRefundWay, tvRefundWayAfterSalesGetRefundWay);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.tvRefundAccount, tvRefundAccountAfterSalesGetReturnAccount);
    }
    // The nested goods binding is run on every pass, whichever bits were set here.
    executeBindingsOn(includedGoods);
  }

  @NonNull
  public static ListItemAfterSalesHistoryBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent)
  {
    // The root must carry this layout's tag, or a RuntimeException is thrown before a binding is
    // built.
    if (!"layout/list_item_after_sales_history_0".equals(view.getTag()))
    {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ListItemAfterSalesHistoryBinding(bindingComponent, view);
  }
/* flag mapping
    flag 0 (0x1L): afterSales
    flag 1 (0x2L): includedGoods
    flag 2 (0x4L): afterSales.showDetail
    flag 3 (0x8L): null
    flag 4 (0x10L): !afterSales.showDetail
    flag 5 (0x20L): afterSales.showDetail
    flag 6 (0x40L): !afterSales.showDetail
    flag 7 (0x80L): afterSales.showDetail
    flag mapping end*/
}
