/*
 * Exposes the order-detail layout's views: two RecyclerViews for goods and log, and nine TextViews
 * for address, logistics, price and fare, all as public fields for screen code to fill. Every
 * child is found by id, so the constructor only casts slots 1 to 11 and clears the root's marker
 * tag. A binding pass writes nothing to the views and only resets the dirty flags. setActivity
 * just keeps the reference; it sets no dirty bit and requests no rebind.
 */
package com.lorbenia.mqds.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorbenia.mqds.R;
import com.lorbenia.mqds.ui.window.order.detail.OrderDetailActivity;

public class ActivityOrderDetailBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView listOrderGoods;
    @NonNull
    public final RecyclerView listOrderLog;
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
    public final TextView tvOrderLog;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvPriceDes;

    /**
     * Private because screen code reaches the root through the binding's root view instead.
     */
    @NonNull
    private final LinearLayout rootLayout;

    @Nullable
    private OrderDetailActivity activity;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each child is registered by id with slots 1 to 11, so the array needs 12 entries with
        // slot 0 for the root. The slot numbers must stay in step with the casts in the
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_address_name, 1);
        sViewsWithIds.put(R.id.tv_address_phone, 2);
        sViewsWithIds.put(R.id.tv_address, 3);
        sViewsWithIds.put(R.id.list_order_goods, 4);
        sViewsWithIds.put(R.id.tv_order_log, 5);
        sViewsWithIds.put(R.id.list_order_log, 6);
        sViewsWithIds.put(R.id.tv_express, 7);
        sViewsWithIds.put(R.id.tv_price_des, 8);
        sViewsWithIds.put(R.id.tv_price, 9);
        sViewsWithIds.put(R.id.tv_fare_des, 10);
        sViewsWithIds.put(R.id.tv_fare, 11);
    }

    /**
     * Starts all ones, and the constructor's invalidateAll sets it to 2.
     */
    private long mDirtyFlags = -1L;

    @Override
    public boolean setVariable(int variableId, @Nullable Object mVariable) {
        boolean variableSet = true;
        // Accepts variable id 9 as an OrderDetailActivity and returns false for every other id. A
        // value of the wrong type throws ClassCastException.
        if (9 == variableId) {
            setActivity((OrderDetailActivity) mVariable);
        }
        else {
            variableSet = false;
        }

        return variableSet;
    }

    public ActivityOrderDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);

        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        // Slot order differs from field order: for example tvFare is slot 11 and tvFareDes slot
        // 10, matching the id table.
        this.listOrderGoods = (RecyclerView) bindings[4];
        this.listOrderLog = (RecyclerView) bindings[6];

        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root had a marker tag to clear, since the children were found by id.
        this.rootLayout.setTag(null);
        this.tvAddress = (TextView) bindings[3];
        this.tvAddressName = (TextView) bindings[1];
        this.tvAddressPhone = (TextView) bindings[2];
        this.tvExpress = (TextView) bindings[7];
        this.tvFare = (TextView) bindings[11];
        this.tvFareDes = (TextView) bindings[10];
        this.tvOrderLog = (TextView) bindings[5];
        this.tvPrice = (TextView) bindings[9];
        this.tvPriceDes = (TextView) bindings[8];

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value keeps hasPendingBindings true until executeBindings runs.
            mDirtyFlags = 2L;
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

    @NonNull
    public static ActivityOrderDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws when the root tag does not match, for example when the view was inflated from
        // another layout.
        if (!"layout/activity_order_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOrderDetailBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags is the only work of a pass, since no view values depend on
            // variables.
            mDirtyFlags = 0;
        }
    }

    public void setActivity(@Nullable OrderDetailActivity activity) {
        // Only assigns the field. Unlike a setter that marks dirty bits, it triggers no
        // notification and no rebind.
        this.activity = activity;
    }
}
