/*
 * Gives typed access to the goods detail tab's two tab headers, their labels, the cursor view and
 * the child content frame, without binding any data. The id table fixes six slots after the root,
 * and the constructor casts each slot to its field type. Each requested pass only zeroes the flag
 * that invalidateAll set.
 */
package com.lorbenia.mqds.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorbenia.mqds.R;

/**
 * Goods detail tab: the two tab headers, the tab cursor and the child fragment container, all found
 * by id. No variables.
 */
public class FragmentGoodsDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 6 in order. Each index must match the cast in the constructor; for example,
        // slot 5 is read as a plain View.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_goods_detail, 1);
        sViewsWithIds.put(R.id.tv_goods_detail, 2);
        sViewsWithIds.put(R.id.ll_goods_config, 3);
        sViewsWithIds.put(R.id.tv_goods_config, 4);
        sViewsWithIds.put(R.id.v_tab_cursor, 5);
        sViewsWithIds.put(R.id.fl_content, 6);
    }

    @NonNull
    public final FrameLayout flContent;
    @NonNull
    public final LinearLayout llGoodsConfig;
    @NonNull
    public final LinearLayout llGoodsDetail;
    @NonNull
    public final TextView tvGoodsConfig;
    @NonNull
    public final TextView tvGoodsDetail;
    @NonNull
    public final View vTabCursor;
    @NonNull
    public final LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    public FragmentGoodsDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots: the root at 0 plus the six id views.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        // Id-only views keep their tags; only the root's tag is cleared.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.llGoodsDetail = (LinearLayout) bindings[1];
        this.tvGoodsDetail = (TextView) bindings[2];
        this.llGoodsConfig = (LinearLayout) bindings[3];
        this.tvGoodsConfig = (TextView) bindings[4];
        // The cursor is kept as a plain View, so only View methods can be used on it without a
        // further cast.
        this.vTabCursor = (View) bindings[5];
        this.flContent = (FrameLayout) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One flag bit is enough because nothing here depends on data.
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
    public static FragmentGoodsDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/fragment_goods_detail_0".equals(view.getTag())) {
            // The tag is checked before any mapping, so a wrong view fails at once with its tag in
            // the message.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentGoodsDetailBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound; a pass only clears the flags.
        synchronized (this) {
            // Zeroing marks the single pass as done; hasPendingBindings then answers false.
            mDirtyFlags = 0;
        }
    }
}
