/*
 * Binds an after-sales application screen. It maps eleven views, embeds a goods-item binding from
 * an included layout, and sends clicks on two option rows to the activity's refund-type and reason
 * dialogs. No activity values are written into views. executeBindings attaches the two listeners
 * on a full invalidate and then runs the included binding's pass. Bit 0x1 in the dirty flags marks
 * a change reported by the included binding, 0x2 the activity and 0x4 a full invalidate.
 * invalidateAll and hasPendingBindings also act on the included binding, so the two refresh
 * together.
 */
package com.lorbenia.mqds.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorbenia.mqds.R;
import com.lorbenia.mqds.ui.widget.ninephoto.SortableNinePhotoLayout;
import com.lorbenia.mqds.ui.window.order.sales.list.apply.AfterSalesApplyActivity;

public class ActivityAfterSalesApplyBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(11);

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The view in slot 1 (layoutContainer) includes list_item_order_goods, and its binding is
        // placed in slot 4.
        sIncludes.setIncludes(1, new String[] {"list_item_order_goods"}, new int[] {4}, new int[] {com.lorbenia.mqds.R.layout.list_item_order_goods});
        // The views in slots 5 to 10 are found by id rather than by binding tag, which is why the
        // constructor does not clear their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_refund_type, 5);
        sViewsWithIds.put(R.id.et_refund_account, 6);
        sViewsWithIds.put(R.id.tv_afterSale_price, 7);
        sViewsWithIds.put(R.id.tv_return_reason, 8);
        sViewsWithIds.put(R.id.et_content, 9);
        sViewsWithIds.put(R.id.nine_photo_add, 10);
    }

    @NonNull
    public final EditText contentEdit;
    @NonNull
    public final EditText accountEdit;
    @Nullable
    public final ListItemOrderGoodsBinding goodsItemBinding;
    @NonNull
    public final SortableNinePhotoLayout photoLayout;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView refundTypeText;
    @NonNull
    public final TextView returnReasonText;
    @NonNull
    private final LinearLayout layoutRoot;
    @NonNull
    private final LinearLayout layoutContainer;
    @NonNull
    private final LinearLayout layoutOptionA;
    @NonNull
    private final LinearLayout layoutOptionB;
    @Nullable
    private final android.view.View.OnClickListener clickListenerB;
    @Nullable
    private final android.view.View.OnClickListener clickListenerA;
    private long mDirtyFlags = -1L;
    @Nullable
    private AfterSalesApplyActivity activity;

    public ActivityAfterSalesApplyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed local field, index 0, which onFieldChange matches to the
        // goods binding.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.contentEdit = (EditText) bindings[9];
        this.accountEdit = (EditText) bindings[6];
        this.goodsItemBinding = (ListItemOrderGoodsBinding) bindings[4];
        // This registers the included binding as a child, so its lifecycle and rebinds are tied to
        // this binding.
        setContainedBinding(this.goodsItemBinding);
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.layoutContainer = (LinearLayout) bindings[1];
        this.layoutContainer.setTag(null);
        this.layoutOptionA = (LinearLayout) bindings[2];
        this.layoutOptionA.setTag(null);
        this.layoutOptionB = (LinearLayout) bindings[3];
        this.layoutOptionB.setTag(null);
        this.photoLayout = (SortableNinePhotoLayout) bindings[10];
        this.priceText = (TextView) bindings[7];
        this.refundTypeText = (TextView) bindings[5];
        this.returnReasonText = (TextView) bindings[8];
        setRootTag(root);
        // Source id 1 runs showRefundTypeDialog from layoutOptionA, and id 2 runs showReasonDialog from
        // layoutOptionB.
        clickListenerB = new OnClickListener(this, 2);
        clickListenerA = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    mDirtyFlags = 0x4L;
        }
        // Invalidating the child too means its views are refreshed in the same pass, through
        // executeBindingsOn.
        goodsItemBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the included binding counts as pending here, even when this
        // binding's own flags are zero.
        if (goodsItemBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 9 (the activity) is accepted. Every other id returns false and stores nothing.
        if (9 == variableId) {
            setActivity((AfterSalesApplyActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @NonNull
    public static ActivityAfterSalesApplyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_after_sales_apply_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAfterSalesApplyBinding(bindingComponent, view);
    }
    /**
     * Sets 0x2, which executeBindings never tests. The click handlers still see the new activity,
     * because they read the field at click time.
     */
    public void setActivity(@Nullable AfterSalesApplyActivity activity) {
        this.activity = activity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included goods binding, and no other local field exists.
        switch (localFieldId) {
            case 0 :
                return onChangeGoodsBinding((ListItemOrderGoodsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGoodsBinding(ListItemOrderGoodsBinding goodsBinding, int fieldId) {
        // Only fieldId 0 from the child marks bit 0x1 and returns true to ask for a rebind. Other
        // field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorbenia.mqds.ui.window.order.sales.list.apply.AfterSalesApplyActivity activity = this.activity;
        // The listeners are attached only when 0x4 is set, which the constructor's invalidateAll
        // guarantees on the first pass.
        if ((dirtyFlags & 0x4L) != 0) {

            this.layoutOptionA.setOnClickListener(clickListenerA);
            this.layoutOptionB.setOnClickListener(clickListenerB);
        }
        // This runs the child's pending bindings on every pass, whatever flags were set here.
        executeBindingsOn(goodsItemBinding);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        boolean activityJavaLangObjectNull = false;
        // callbackArg_0 is not used. Each case reads this.activity when the click happens, and a
        // null activity makes the click a no-op.
        switch(sourceId) {
            case 1: {
                com.lorbenia.mqds.ui.window.order.sales.list.apply.AfterSalesApplyActivity activity = this.activity;
                // activity != null
                activityJavaLangObjectNull = false;
                // activity.showRefundTypeDialog()

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {

                    activity.showRefundTypeDialog();
                }
                break;
            }
            case 2: {
                com.lorbenia.mqds.ui.window.order.sales.list.apply.AfterSalesApplyActivity activity = this.activity;
                // activity != null
                activityJavaLangObjectNull = false;
                // activity.showReasonDialog()

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {

                    activity.showReasonDialog();
                }
                break;
            }
        }
    }

    /* flag mapping
        flag 0 (0x1L): goodsItem
        flag 1 (0x2L): activity
        flag 2 (0x4L): null
    flag mapping end*/

}
