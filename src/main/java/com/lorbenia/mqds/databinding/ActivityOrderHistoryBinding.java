/*
 * Binds the order history screen's layout to Java fields: a linear root, a tab strip and a view
 * pager, each found through the static view ID table. It holds no variables and sets no listeners,
 * so its only state is a dirty-flag word that invalidateAll sets and executeBindings clears
 * without touching any view.
 */
package com.lorbenia.mqds.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.lorbenia.mqds.R;

/**
 * 订单历史模块
 */
public class ActivityOrderHistoryBinding extends android.databinding.ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tab_order_history, 1);
        sViewsWithIds.put(R.id.viewPager_order_history, 2);
    }

    @NonNull
    public final android.support.design.widget.TabLayout tabOrderHistory;
    @NonNull
    public final android.support.v4.view.ViewPager viewPagerOrderHistory;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Starts as -1 (every bit set), so a binding counts as pending until the constructor's
     * invalidateAll narrows it to bit 0x1.
     */
    private long mDirtyFlags = -1;

    public ActivityOrderHistoryBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tabOrderHistory = (android.support.design.widget.TabLayout) bindings[1];
        this.viewPagerOrderHistory = (android.support.v4.view.ViewPager) bindings[2];
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are read and zeroed under the same lock the setters use, so a change made
            // while bindings run stays set for the next pass. With no bound expressions, nothing
            // else happens here.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityOrderHistoryBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root whose tag names this layout is accepted. Any other tag, including null,
        // throws.
        if (!"layout/activity_order_history_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOrderHistoryBinding(bindingComponent, view);
    }
}
