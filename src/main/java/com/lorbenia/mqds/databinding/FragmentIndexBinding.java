/*
 * Binds the index screen layout, which places one index_item_split include inside a sticky header
 * container, and exposes the toolbar, title, list and included binding as fields. The binding has
 * no variables of its own, so its work is forwarding to the included binding: invalidateAll and
 * hasPendingBindings also reach into it, and executeBindings runs its pending pass. Changes
 * reported by the included binding arrive through onFieldChange as local field 0 and set bit 0.
 */
package com.lorbenia.mqds.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.lorbenia.mqds.R;

import qi.android.library.widget.sticky.StickyHeadContainer;

public class FragmentIndexBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots in all. Slot 1, the sticky container, holds one include named
        // index_item_split, which is placed in slot 2 and inflated from R.layout.index_item_split.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"index_item_split"},
            new int[] {2},
            new int[] {R.layout.index_item_split});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.index_list, 5);
    }
    // views
    @Nullable
    public final IndexItemSplitBinding indexItemSplit;
    @NonNull
    public final RecyclerView indexList;
    @NonNull
    private final android.support.design.widget.CoordinatorLayout rootLayout;
    @NonNull
    public final StickyHeadContainer stickyContainer;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final Toolbar toolbar;
    // runtime
    private long dirtyFlags = -1;

    public FragmentIndexBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves one local field, the one onFieldChange reads as id 0 for the included binding.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.indexItemSplit = (IndexItemSplitBinding) bindings[2];
        // Registers the included binding as contained by this one, so its pending work is run from
        // this binding's executeBindings.
        setContainedBinding(this.indexItemSplit);
        this.indexList = (android.support.v7.widget.RecyclerView) bindings[5];
        this.rootLayout = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.stickyContainer = (qi.android.library.widget.sticky.StickyHeadContainer) bindings[1];
        this.stickyContainer.setTag(null);
        this.titleText = (android.widget.TextView) bindings[4];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 1 is the full-rebind bit here. The included binding is invalidated too, so both
            // have pending work after this call.
            dirtyFlags = 0x2L;
        }
        indexItemSplit.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as well, even when this binding's own flags
        // are 0.
        if (indexItemSplit.hasPendingBindings()) {
            return true;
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
        switch (localFieldId) {
            case 0 :
                return onIndexItemSplitChanged((IndexItemSplitBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Returns true only for fieldId 0, after marking bit 0. Any other field id reports no change
     * and leaves the flags as they were.
     */
    private boolean onIndexItemSplitChanged(IndexItemSplitBinding indexItemSplit, int fieldId) {
        // field id 0 means every property of the included binding
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only the included binding has anything to apply, so the pass consists of running its
        // pending bindings.
        executeBindingsOn(indexItemSplit);
    }

    /**
     * Throws unless the root carries this layout's tag. A root from another layout, or one with no
     * tag, fails here before any cast is attempted.
     */
    @NonNull
    public static FragmentIndexBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/fragment_index_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentIndexBinding(bindingComponent, view);
    }
}
