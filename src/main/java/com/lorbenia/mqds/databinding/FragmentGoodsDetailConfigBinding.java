/*
 * Wraps the goods config layout so that callers get its list as a typed field. Nothing is bound,
 * so the dirty flag only records whether the pass requested by the constructor has run. The id
 * table puts the list in slot 1, and bind refuses views without the matching layout tag.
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

import com.lorbenia.mqds.R;

/**
 * Goods config list: one list found by id. No variables.
 */
public class FragmentGoodsDetailConfigBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 belongs to the root, so the list takes 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.goods_detail_config_list, 1);
    }

    @NonNull
    public final RecyclerView goodsDetailConfigList;
    @NonNull
    public final FrameLayout rootLayout;
    private long mDirtyFlags = -1L;

    public FragmentGoodsDetailConfigBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots, one more than the highest index in the table.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        // Id-only views keep their tags; only the root's tag is cleared.
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // This cast throws ClassCastException if the layout's view with this id is not a
        // RecyclerView.
        this.goodsDetailConfigList = (RecyclerView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Flag 0x1 is set outright and stays set until executeBindings zeroes it.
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
    public static FragmentGoodsDetailConfigBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A second bind on the same root fails, because the constructor cleared the tag this test
        // reads.
        if (!"layout/fragment_goods_detail_config_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentGoodsDetailConfigBinding(bindingComponent, view);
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
