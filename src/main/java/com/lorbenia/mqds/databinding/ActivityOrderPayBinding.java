/*
 * Binds the order payment screen's layout: the amount text, the order ID text and the pay-type
 * list are exposed as fields, and the submit button is wired to call pay on an OrderPayActivity.
 * setActivity stores the activity and schedules a rebind. executeBindings attaches the single
 * click listener when the full-invalidation bit is set, and the click reads the activity when it
 * fires.
 */
package com.lorbenia.mqds.databinding;

import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.lorbenia.mqds.R;

/**
 * 订单支付
 */
public class ActivityOrderPayBinding extends android.databinding.ViewDataBinding  implements OnClickListener.Listener {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_order_amount, 2);
        sViewsWithIds.put(R.id.tv_order_id, 3);
        sViewsWithIds.put(R.id.list_order_pay_type, 4);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.Button btnSubmit;
    @NonNull
    public final android.support.v7.widget.RecyclerView listOrderPayType;
    @NonNull
    public final android.widget.TextView tvOrderAmount;
    @NonNull
    public final android.widget.TextView tvOrderId;

    /**
     * Created with source ID 1. Because it is the only listener, the click handler never checks
     * the ID.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private com.lorbenia.mqds.ui.window.order.pay.OrderPayActivity activity;

    /**
     * Bit 0x1 marks a new activity and bit 0x2 a full invalidation. The initial -1 keeps the
     * binding pending until the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1;

    public ActivityOrderPayBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.listOrderPayType = (android.support.v7.widget.RecyclerView) bindings[4];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.btnSubmit = (android.widget.Button) bindings[1];
        this.btnSubmit.setTag(null);
        this.tvOrderAmount = (android.widget.TextView) bindings[2];
        this.tvOrderId = (android.widget.TextView) bindings[3];
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all pending bits with 0x2, the only bit executeBindings acts on.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (9 == variableId) {
            setActivity((com.lorbenia.mqds.ui.window.order.pay.OrderPayActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 0x1, which executeBindings does not test. The new activity is reached only through
     * the click handler reading the field.
     */
    public void setActivity(@Nullable com.lorbenia.mqds.ui.window.order.pay.OrderPayActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorbenia.mqds.ui.window.order.pay.OrderPayActivity activity = this.activity;
        // Example: flags 0x2 after invalidateAll attach the listener; flags 0x1 from setActivity
        // alone give 0x1 & 0x2 = 0 and skip it.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnSubmit.setOnClickListener(mCallback1);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean activityJavaLangObjectNull = false;
        com.lorbenia.mqds.ui.window.order.pay.OrderPayActivity activity1 = activity;
        activityJavaLangObjectNull = (activity1) != (null);
        if (activityJavaLangObjectNull) {
            activity1.pay();
        }
    }
    @NonNull
    public static ActivityOrderPayBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a root tagged for this layout; any other tag, null included, throws.
        if (!"layout/activity_order_pay_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOrderPayBinding(bindingComponent, view);
    }
}
