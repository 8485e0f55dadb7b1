/*
 * Exposes the views of one photo cell, a photo image, a flag image and an update text, inside a
 * ConstraintLayout root. The three children are found by resource id in slots 1 to 3 and the root
 * by tag in slot 0. Variable id 11 is stored as imageUrl through setImageUrl. executeBindings only
 * takes and clears the dirty flags, so it never writes imageUrl into a view.
 */
package com.lorbenia.mqds.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorbenia.mqds.R;

public class ItemNinePhotoBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot order differs from field order: photo is slot 1, update text 2 and flag 3.
        sViewsWithIds.put(R.id.iv_item_nine_photo_photo, 1);
        sViewsWithIds.put(R.id.tv_update_img, 2);
        sViewsWithIds.put(R.id.iv_item_nine_photo_flag, 3);
    }

    @NonNull
    public final ImageView flagImage;
    @NonNull
    public final ImageView photoImage;
    @NonNull
    public final TextView updateText;
    private long mDirtyFlags = -1L;
    @Nullable
    private String imageUrl;
    @NonNull
    private final ConstraintLayout rootLayout;

    public ItemNinePhotoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 4 covers the root and the three children mapped by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.flagImage = (ImageView) bindings[3];
        this.photoImage = (ImageView) bindings[1];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.updateText = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ItemNinePhotoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/item_nine_photo_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemNinePhotoBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 11 is taken as the image URL string and any other id returns false; a non-String
        // value fails the cast with ClassCastException.
        if (11 == variableId) {
            setImageUrl((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setImageUrl(@Nullable String imageUrl) {
        // Only stores the value; no dirty bit is set and no rebind is requested here.
        this.imageUrl = imageUrl;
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
            // Bit 0x2 marks a full invalidation; it keeps hasPendingBindings true until the next
            // pass clears it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The initial -1 also counts as pending until the constructor's invalidateAll and the
            // first pass run.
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
