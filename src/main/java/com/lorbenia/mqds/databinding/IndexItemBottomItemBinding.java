/*
 * Binds one IndexChildBottomItemModel to the image and title of a bottom grid entry. setItem, or
 * setVariable with id 11, stores the model, marks it dirty, notifies listeners and requests a
 * rebind, while invalidateAll marks a full pass. executeBindings takes and clears the flags under
 * the lock and, if any relevant bit was set, loads the image URL through CommonBindings.loadImage
 * and sets the title text.
 */
package com.lorbenia.mqds.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorbenia.mqds.http.message.index.IndexChildBottomItemModel;
import com.lorbenia.mqds.ui.adapter.CommonBindings;

/**
 * One entry of the home bottom grid: image and title. The root carries id
 * layout_index_item_bottom, the entry's click target. Flag bits: 0x1 item, 0x2 full rebind.
 */
public class IndexItemBottomItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final ImageView image;
    @NonNull
    public final LinearLayout layoutBottomItem;
    @NonNull
    public final TextView titleText;
    @Nullable
    private IndexChildBottomItemModel item;
    /**
     * Starts with all bits set, so the binding is pending until its first pass; the constructor's
     * invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public IndexItemBottomItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 3 slots: root at 0, image at 1, title at 2. sViewsWithIds is null because all three
        // views are reached through binding tags, which the constructor then clears.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.layoutBottomItem = (LinearLayout) bindings[0];
        this.layoutBottomItem.setTag(null);
        this.image = (ImageView) bindings[1];
        this.image.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static IndexItemBottomItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/index_item_bottom_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IndexItemBottomItemBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (11 == variableId) {
            setItem((IndexChildBottomItemModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable IndexChildBottomItemModel item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Property listeners hear about variable 11 before the rebind is queued.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy and reset happen under one lock, so a setItem that arrives during the pass sets
            // a fresh bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        IndexChildBottomItemModel item = this.item;
        String itemImage = null;
        String itemTitle = null;
        // Mask 0x3 matches either bit; after invalidateAll the flags are 0x2, and 0x2 & 0x3 = 2,
        // so both views are refreshed.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null item both values stay null, and null is passed to the image loader and
            // to the title.
            if (item != null) {
                itemImage = item.getImage();
                itemTitle = item.getTitle();
            }
            CommonBindings.loadImage(this.image, itemImage);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemTitle);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until a pass runs, and true again after each setItem or
            // invalidateAll.
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
