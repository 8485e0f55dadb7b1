/*
 * Gives typed access to the category tab's toolbar and two lists. It binds no data, so its dirty
 * flag only tracks whether the single requested pass has run. The static id table decides which
 * array index each view lands in. The constructor's casts must match the layout's view types, or
 * they throw ClassCastException.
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
import android.widget.LinearLayout;

import com.lorbenia.mqds.R;

/**
 * Category tab: the toolbar and the two lists, found by id at indexes 1 to 3. No variables.
 */
public class FragmentCategoryBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each resource id to a slot; mapBindings puts the view with that id at that index,
        // so these numbers must match the casts in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.list_left, 2);
        sViewsWithIds.put(R.id.list_content, 3);
    }

    @NonNull
    public final RecyclerView listContent;
    @NonNull
    public final RecyclerView listLeft;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    public FragmentCategoryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root at 0 and the three id views at 1 to 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // Id-only views keep their tags; only the root's tag is cleared.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbar = (Toolbar) bindings[1];
        this.listLeft = (RecyclerView) bindings[2];
        this.listContent = (RecyclerView) bindings[3];
        // Records this binding on the root view.
        setRootTag(root);
        // Sets the flag to 0x1 and requests a pass, so hasPendingBindings is true until that pass
        // runs.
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
    public static FragmentCategoryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The constructor clears the root's tag, so calling bind on the same root a second time
        // fails here.
        if (!"layout/fragment_category_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentCategoryBinding(bindingComponent, view);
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
