/*
 * Binds the order detail screen's layout to fields and routes clicks on three views (the address
 * row, the pay-type row and the action text) to an OrderInfoActivity. Views listed in the static
 * ID table are exposed as public fields for the activity to fill. The three clickable views are
 * found by binding tag and get click listeners made once in the constructor. setActivity stores
 * the target and schedules a rebind. executeBindings attaches the listeners only on a full
 * invalidation, and each click reads the current activity at that moment, so replacing the
 * activity needs no listener change.
 */
package com.lorbenia.mqds.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorbenia.mqds.R;
import com.lorbenia.mqds.ui.window.order.info.OrderInfoActivity;

/**
 * 订单详情
 */
public class ActivityOrderInfoBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_right, 4);
        sViewsWithIds.put(R.id.tv_address_name, 5);
        sViewsWithIds.put(R.id.tv_address_phone, 6);
        sViewsWithIds.put(R.id.tv_address, 7);
        sViewsWithIds.put(R.id.list_order_goods, 8);
        sViewsWithIds.put(R.id.tv_express, 9);
        sViewsWithIds.put(R.id.tv_price_des, 10);
        sViewsWithIds.put(R.id.tv_price, 11);
        sViewsWithIds.put(R.id.tv_fare_des, 12);
        sViewsWithIds.put(R.id.tv_fare, 13);
        sViewsWithIds.put(R.id.tv_order_amount, 14);
    }

    @NonNull
    public final RecyclerView listOrderGoods;
    @NonNull
    private final RelativeLayout layoutAddress;
    @NonNull
    private final RelativeLayout layoutPayType;
    @NonNull
    private final TextView tvAction;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvAddressName;
    @NonNull
    public final TextView tvAddressPhone;
    @NonNull
    public final TextView tvExpress;
    @NonNull
    public final TextView tvFare;
    @NonNull
    public final TextView tvFareDes;
    @NonNull
    public final TextView tvOrderAmount;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvPriceDes;
    @NonNull
    public final TextView tvRight;
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Each listener wraps a source ID (2, 1 and 3 for these three fields) that
     * _internalCallbackOnClick uses to pick the activity method.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private OrderInfoActivity mActivity;

    /**
     * Bit 0x1 marks a new activity and bit 0x2 a full invalidation. The initial -1 keeps every bit
     * set until invalidateAll replaces it.
     */
    private long mDirtyFlags = -1;

    public ActivityOrderInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.listOrderGoods = (android.support.v7.widget.RecyclerView) bindings[8];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.layoutAddress = (android.widget.RelativeLayout) bindings[1];
        this.layoutAddress.setTag(null);
        this.layoutPayType = (android.widget.RelativeLayout) bindings[2];
        this.layoutPayType.setTag(null);
        this.tvAction = (android.widget.TextView) bindings[3];
        this.tvAction.setTag(null);
        this.tvAddress = (android.widget.TextView) bindings[7];
        this.tvAddressName = (android.widget.TextView) bindings[5];
        this.tvAddressPhone = (android.widget.TextView) bindings[6];
        this.tvExpress = (android.widget.TextView) bindings[9];
        this.tvFare = (android.widget.TextView) bindings[13];
        this.tvFareDes = (android.widget.TextView) bindings[12];
        this.tvOrderAmount = (android.widget.TextView) bindings[14];
        this.tvPrice = (android.widget.TextView) bindings[11];
        this.tvPriceDes = (android.widget.TextView) bindings[10];
        this.tvRight = (android.widget.TextView) bindings[4];
        setRootTag(root);
        // listeners
        mCallback4 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 1);
        mCallback5 = new OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing replaces any pending bits with 0x2, the bit
            // executeBindings tests before attaching listeners.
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
        // 9 is the variable ID this layout uses for the activity. Any other ID returns false, so
        // the caller knows the value was not taken.
        if (9 == variableId) {
            setActivity((OrderInfoActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 0x1 and notifies property 9. executeBindings never tests 0x1, so the rebind changes
     * no views; the new activity takes effect because the click callbacks read mActivity when they
     * fire.
     */
    public void setActivity(@Nullable OrderInfoActivity Activity) {
        this.mActivity = Activity;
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
        com.lorbenia.mqds.ui.window.order.info.OrderInfoActivity activity = mActivity;
        // Example: after invalidateAll the flags are 0x2, so 0x2 & 0x2 is non-zero and the
        // listeners are attached. After only setActivity the flags are 0x1, 0x1 & 0x2 is 0, and
        // this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            this.layoutAddress.setOnClickListener(mCallback3);
            this.layoutPayType.setOnClickListener(mCallback4);
            this.tvAction.setOnClickListener(mCallback5);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                // Reading the field once into a local gives the null check and the call the same
                // value.
                com.lorbenia.mqds.ui.window.order.info.OrderInfoActivity activity = mActivity;
                boolean activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.showExpressDialog();
                }
                break;
            }
            case 1: {
                com.lorbenia.mqds.ui.window.order.info.OrderInfoActivity activity = mActivity;
                boolean activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.selectAddress();
                }
                break;
            }
            case 3: {
                com.lorbenia.mqds.ui.window.order.info.OrderInfoActivity activity = mActivity;
                boolean activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.goToPay();
                }
                break;
            }
        }
    }
    @NonNull
    public static ActivityOrderInfoBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a root tagged for this layout; any other tag, null included, throws.
        if (!"layout/activity_order_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOrderInfoBinding(bindingComponent, view);
    }
}
