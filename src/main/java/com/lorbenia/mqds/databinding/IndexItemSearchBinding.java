/*
 * Exposes the views of a search bar item, the root layout, two icons and the search text, and
 * binds no data. The three children are found by resource id and the root by its layout tag; only
 * the root's tag is cleared. setVariable stores nothing and executeBindings just resets the dirty
 * flags, so this binding never changes these views itself.
 */
package com.lorbenia.mqds.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorbenia.mqds.R;

public class IndexItemSearchBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These entries fix the slots read below: iv_category is 1, iv_message 2 and tv_search 3,
        // while slot 0 is the tagged root.
        sViewsWithIds.put(R.id.iv_category, 1);
        sViewsWithIds.put(R.id.iv_message, 2);
        sViewsWithIds.put(R.id.tv_search, 3);
    }

    @NonNull
    public final ImageView categoryIcon;
    @NonNull
    public final ImageView messageIcon;
    @NonNull
    public final RelativeLayout searchLayout;
    @NonNull
    public final TextView searchText;
    private long mDirtyFlags = -1L;

    public IndexItemSearchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 4 covers the root plus the three children mapped by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.categoryIcon = (ImageView) bindings[1];
        this.messageIcon = (ImageView) bindings[2];
        this.searchLayout = (RelativeLayout) bindings[0];
        this.searchLayout.setTag(null);
        this.searchText = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static IndexItemSearchBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws for a root not tagged with this layout's marker.
        if (!"layout/index_item_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IndexItemSearchBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {

        // Every id is reported as set, though nothing is kept.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 marks a full invalidation; it only keeps hasPendingBindings true until
            // executeBindings clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                break;
        }
        return false;
    }
}
