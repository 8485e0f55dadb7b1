/*
 * Holds a two-view layout: a SwipeRefreshLayout root and the order history RecyclerView inside it.
 * Nothing is bound by expression, so the binding only tracks a pending flag that executeBindings
 * clears, and callers drive both views through the public fields.
 */
package com.lorbenia.mqds.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

import com.lorbenia.mqds.R;

public class FragmentOrderHistoryBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the list is found by id, in slot 1. Slot 0 is the swipe layout root itself, which is
     * public here rather than private.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.list_order_history, 1);
    }
    // views
    @NonNull
    public final RecyclerView orderHistoryList;
    @NonNull
    public final android.support.v4.widget.SwipeRefreshLayout swipeRefresh;
    // runtime
    private long dirtyFlags = -1;

    public FragmentOrderHistoryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots: 0 for the root, found by its tag, and 1 for the list.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.orderHistoryList = (android.support.v7.widget.RecyclerView) bindings[1];
        this.swipeRefresh = (android.support.v4.widget.SwipeRefreshLayout) bindings[0];
        this.swipeRefresh.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0 marks a pending pass; hasPendingBindings reports true until executeBindings
            // clears it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Skipped - Does not reference any variable!
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    /**
     * Throws unless the root carries the fragment_order_history tag, so a view from any other
     * layout never reaches the constructor's casts.
     */
    @NonNull
    public static FragmentOrderHistoryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/fragment_order_history_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentOrderHistoryBinding(bindingComponent, view);
    }
}
