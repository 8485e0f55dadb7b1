/*
 * Gives the home bottom row typed handles on its root, background image, title and bottom
 * RecyclerView while binding no data. The constructor fills four slots through mapBindings,
 * registers itself on the root and calls invalidateAll, which sets flag 0x1 and requests a pass.
 * executeBindings only zeroes the flags, and hasPendingBindings reads nothing else, so it turns
 * false after the first pass.
 */
package com.lorbenia.mqds.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorbenia.mqds.R;

/**
 * Home bottom row: background image, title and the grid of bottom items, found by id. No
 * variables; the adapter fills the views.
 */
public class IndexItemBottomBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot numbers must match the casts in the constructor: bg_image goes to 1, title to 2 and
        // list_bottom_view to 3, with the root in slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bg_image, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.list_bottom_view, 3);
    }

    @NonNull
    public final ImageView bgImage;
    @NonNull
    public final RecyclerView listBottomView;
    @NonNull
    public final TextView title;
    @NonNull
    public final FrameLayout rootLayout;
    /**
     * -1 sets every bit, so the binding counts as pending from construction; invalidateAll in the
     * constructor replaces it with 0x1 right away.
     */
    private long mDirtyFlags = -1L;

    public IndexItemBottomBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 4 is the slot count: the root plus the three views registered in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // Id-only views keep their tags; only the root's tag is cleared.
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.bgImage = (ImageView) bindings[1];
        this.title = (TextView) bindings[2];
        this.listBottomView = (RecyclerView) bindings[3];
        // Registers this binding on the root view before the first pass is queued.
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
        // The layout declares no variables.
        return false;
    }

    @NonNull
    public static IndexItemBottomBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a view whose tag isn't this layout's marker, such as a row inflated from another
        // layout, before any slot is cast.
        if (!"layout/index_item_bottom_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IndexItemBottomBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound; a pass only clears the flags.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
