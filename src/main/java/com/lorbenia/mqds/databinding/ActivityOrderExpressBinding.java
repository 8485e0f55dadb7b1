/*
 * Binds the order-logistics layout, a LinearLayout root with one RecyclerView exposed as
 * listExpress for screen code to fill. The constructor finds the list by id, clears the root's
 * marker tag, links the root to this binding and marks it dirty. Binding passes write nothing and
 * only zero the dirty flag, so hasPendingBindings turns false after the first pass.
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

import com.lorbenia.mqds.R;

public class ActivityOrderExpressBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView listExpress;

    @NonNull
    private final LinearLayout rootLayout;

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
        sViewsWithIds = new SparseIntArray();
        // The single child takes slot 1, so the constructor needs an array of only 2 entries.
        sViewsWithIds.put(R.id.list_express, 1);
    }

    /**
     * All bits set until invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1L;

    @Override
    public boolean setVariable(int variableId, @Nullable Object mVariable) {
        // Returns true for every id without keeping the value, because this binding has no
        // variable fields.
        boolean variableSet = true;

        return variableSet;
    }

    public ActivityOrderExpressBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);

        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.listExpress = (RecyclerView) bindings[1];

        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root carried a marker tag; the list was found by id.
        this.rootLayout.setTag(null);

        // Ties the root view to this binding instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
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
    public static ActivityOrderExpressBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A missing or different root tag throws before the constructor runs.
        if (!"layout/activity_order_express_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOrderExpressBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing under the lock keeps hasPendingBindings consistent with the flag.
            mDirtyFlags = 0;
        }
    }
}
