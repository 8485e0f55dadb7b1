/*
 * Collects the goods web page's two switch labels and its WebView into typed fields. No data is
 * bound, so each pass only clears the 0x1 flag set by invalidateAll. The id table fixes three
 * slots after the root, and the constructor casts them in order.
 */
package com.lorbenia.mqds.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorbenia.mqds.R;

/**
 * Goods detail web page with its detail/spec switch, found by id. No variables.
 */
public class FragmentGoodsDetailWebBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The slot numbers here must equal the indexes read in the constructor: tv_goods_detail at
        // 1, tv_goods_config at 2, wv_detail at 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_goods_detail, 1);
        sViewsWithIds.put(R.id.tv_goods_config, 2);
        sViewsWithIds.put(R.id.wv_detail, 3);
    }

    @NonNull
    public final TextView tvGoodsConfig;
    @NonNull
    public final TextView tvGoodsDetail;
    @NonNull
    public final WebView wvDetail;
    @NonNull
    public final LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    public FragmentGoodsDetailWebBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root at 0 and the three id views.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // Id-only views keep their tags; only the root's tag is cleared.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvGoodsDetail = (TextView) bindings[1];
        this.tvGoodsConfig = (TextView) bindings[2];
        // This class only exposes the WebView; nothing here loads content into it.
        this.wvDetail = (WebView) bindings[3];
        setRootTag(root);
        // Sets the flag and requests a pass, so hasPendingBindings is true until that pass runs.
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
    public static FragmentGoodsDetailWebBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // This check runs before construction. The constructor then clears the root tag, so
        // binding the same root again throws.
        if (!"layout/fragment_goods_detail_web_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentGoodsDetailWebBinding(bindingComponent, view);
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
