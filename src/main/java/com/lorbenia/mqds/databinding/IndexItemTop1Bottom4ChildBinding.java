/*
 * Exposes the views of a card that shows one top image over four bottom images, and binds no data.
 * The five images are found by resource id in slots 1 to 5, and the CardView root by tag in slot
 * 0; only the root's tag is cleared. setVariable stores nothing and executeBindings only resets
 * the dirty flags, so this binding never sets the images itself.
 */
package com.lorbenia.mqds.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.lorbenia.mqds.R;

public class IndexItemTop1Bottom4ChildBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // iv_top goes to slot 1, and iv_bottom1 to iv_bottom4 go to slots 2 through 5; the fields
        // below read those same slots.
        sViewsWithIds.put(R.id.iv_top, 1);
        sViewsWithIds.put(R.id.iv_bottom1, 2);
        sViewsWithIds.put(R.id.iv_bottom2, 3);
        sViewsWithIds.put(R.id.iv_bottom3, 4);
        sViewsWithIds.put(R.id.iv_bottom4, 5);
    }

    @NonNull
    public final ImageView bottom1Image;
    @NonNull
    public final ImageView bottom2Image;
    @NonNull
    public final ImageView bottom3Image;
    @NonNull
    public final ImageView bottom4Image;
    @NonNull
    public final ImageView topImage;
    private long mDirtyFlags = -1L;
    @NonNull
    private final CardView cardView;

    public IndexItemTop1Bottom4ChildBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 6 holds the root and the five images.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.bottom1Image = (ImageView) bindings[2];
        this.bottom2Image = (ImageView) bindings[3];
        this.bottom3Image = (ImageView) bindings[4];
        this.bottom4Image = (ImageView) bindings[5];
        this.topImage = (ImageView) bindings[1];
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static IndexItemTop1Bottom4ChildBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws for a root not tagged with this layout's marker.
        if (!"layout/index_item_top1_bottom4_child_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IndexItemTop1Bottom4ChildBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {

        // Reports every id as handled while keeping nothing.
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
            // Bit 0x1 marks a full invalidation and has no views to drive.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True until the first executeBindings clears the flag.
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
