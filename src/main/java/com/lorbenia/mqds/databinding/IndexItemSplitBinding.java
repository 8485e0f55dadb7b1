/*
 * Binds an IndexSplitItemModel to a layout that shows a title and a content text between two line
 * images. setItem stores the item, sets dirty bit 0x1 and requests a rebind. executeBindings then
 * reads the item's title and content and writes them into the two text views. A full invalidation
 * uses bit 0x2 and takes the same path, so the texts are refreshed from whatever item is current,
 * possibly none.
 */
package com.lorbenia.mqds.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorbenia.mqds.R;
import com.lorbenia.mqds.http.message.index.IndexSplitItemModel;

public class IndexItemSplitBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The two line images are found by resource id at slots 3 and 4; the root and the two
        // texts, at slots 0 to 2, are found by tag.
        sViewsWithIds.put(R.id.lv_line_left, 3);
        sViewsWithIds.put(R.id.lv_line_right, 4);
    }

    @NonNull
    public final ImageView lineLeft;
    @NonNull
    public final ImageView lineRight;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView titleText;
    private long mDirtyFlags = -1L;
    @Nullable
    private IndexSplitItemModel item;
    @NonNull
    private final ConstraintLayout rootLayout;

    public IndexItemSplitBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.lineLeft = (ImageView) bindings[3];
        this.lineRight = (ImageView) bindings[4];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentText = (TextView) bindings[2];
        this.contentText.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static IndexItemSplitBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/index_item_split_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IndexItemSplitBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 11 is the item; any other id returns false and nothing changes.
        if (11 == variableId) {
            setItem((IndexSplitItemModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable IndexSplitItemModel item) {
        this.item = item;
        // Locked because executeBindings swaps the flags out under the same lock.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags together, so a setItem that runs during binding leaves its
        // bit for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorbenia.mqds.http.message.index.IndexSplitItemModel item = this.item;
        java.lang.String itemTitle = null;
        java.lang.String itemContent = null;

        // Mask 0x3 covers both a new item (0x1) and a full invalidation (0x2).
        if ((dirtyFlags & 0x3L) != 0) {


            // With a null item both strings stay null and are passed to the text views as null.
            if (item != null) {
                // read item.title
                itemTitle = item.getTitle();
                // read item.content
                itemContent = item.getContent();
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // Example: an item with title "Hot" and content "New" puts "Hot" in titleText (slot 1)
            // and "New" in contentText (slot 2).
            android.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, itemContent);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemTitle);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 0x2, which the 0x3 mask still accepts, so the current
            // item is bound again.
            mDirtyFlags = 0x2L;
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
