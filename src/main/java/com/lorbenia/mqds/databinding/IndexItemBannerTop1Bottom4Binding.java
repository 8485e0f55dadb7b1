/*
 * Exposes the top-one-bottom-four banner of a home row as a typed field. No data is bound, so each
 * pass only clears the 0x1 flag set by invalidateAll. The static table sends the banner id to slot
 * 1, and bind accepts only a view carrying this layout's tag.
 */
package com.lorbenia.mqds.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.lorbenia.mqds.R;
import com.lorbenia.mqds.ui.widget.banner.RecyclerViewBannerTop1Bottom4;

/**
 * Home row with the top-one-bottom-four banner, found by id. No variables.
 */
public class IndexItemBannerTop1Bottom4Binding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The only id entry; slot 0 is left for the root.
        sViewsWithIds.put(R.id.banner, 1);
    }

    @NonNull
    public final RecyclerViewBannerTop1Bottom4 banner;
    @NonNull
    public final FrameLayout rootLayout;
    private long mDirtyFlags = -1L;

    public IndexItemBannerTop1Bottom4Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots: the root and the banner.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        // Id-only views keep their tags; only the root's tag is cleared.
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The cast must match the banner's type in the layout, or construction throws
        // ClassCastException.
        this.banner = (RecyclerViewBannerTop1Bottom4) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 0x1 makes hasPendingBindings true until executeBindings clears it.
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
    public static IndexItemBannerTop1Bottom4Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/index_item_banner_top1_bottom4_0".equals(view.getTag())) {
            // A root whose tag was cleared by an earlier construction fails here, with null in the
            // message.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IndexItemBannerTop1Bottom4Binding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound; a pass only clears the flags.
        synchronized (this) {
            // Nothing is bound, so clearing the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }
}
