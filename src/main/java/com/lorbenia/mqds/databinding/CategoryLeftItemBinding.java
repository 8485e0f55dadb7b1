/*
 * Keeps a name and a selected flag, marks each with its own dirty bit when it is set, and on the
 * next binding pass copies only the changed values onto checkView. The setters store the value, OR
 * in their bit under the lock, notify property listeners and request a rebind. executeBindings
 * takes a snapshot of the flags and zeroes them under the same lock, then applies the values.
 * invalidateAll replaces all bits with the full-rebind bit, which both masks include.
 */
package com.lorbenia.mqds.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;

/**
 * One row of the category page's left list: the name in a checkable view that is checked while the
 * row is selected. Flag bits: 0x1 name, 0x2 selected, 0x4 full rebind.
 */
public class CategoryLeftItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final CheckedTextView checkView;
    @NonNull
    private final FrameLayout rootLayout;
    @Nullable
    private String name;
    private boolean selected;
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public CategoryLeftItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots: index 0 is the root and index 1 is the checkable view, the only other bound
        // view.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.checkView = (CheckedTextView) bindings[1];
        this.checkView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static CategoryLeftItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/category_left_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CategoryLeftItemBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 12 is the name, id 3 the selected flag.
        boolean variableSet = true;
        if (12 == variableId) {
            // A value that is not a String fails this cast with ClassCastException; null is
            // accepted as the name.
            setName((String) variable);
        } else if (3 == variableId) {
            // A null Boolean unboxes to false, so it unselects the row.
            setSelected(android.databinding.DynamicUtil.safeUnbox((Boolean) variable));
        } else {
            // Unknown ids are reported as not set rather than thrown.
            variableSet = false;
        }
        return variableSet;
    }

    public void setName(@Nullable String name) {
        this.name = name;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Property listeners hear of id 12 right away, but checkView itself changes only on the
        // requested pass.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and then zeroing under the lock means a setter that runs during the pass
            // sets its bit again and gets its own rebind, so the change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x5 covers the name bit and the full bit. After setName the flags are 0x1, and 0x1 & 0x5
        // = 1, so the text is set. After only setSelected, 0x2 & 0x5 = 0, so the text is left
        // alone.
        if ((dirtyFlags & 0x5L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.checkView, name);
        }
        // 0x6 covers the selected bit and the full bit. After invalidateAll, 0x4 & 0x6 = 4, so the
        // checked state is reapplied together with the text.
        if ((dirtyFlags & 0x6L) != 0) {
            this.checkView.setChecked(selected);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR, so earlier single bits are dropped; nothing is
            // missed because 0x4 is in both masks.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This is true from construction until the first pass, since the flags are never zero
            // before then.
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): name
        flag 1 (0x2L): selected
        flag 2 (0x4L): null
    flag mapping end*/
}
