/*
 * Binds a GoodsSpecSimple's spec name into a row's title text; the flow layout and divider are
 * only located by id and exposed as public fields. setModel sets bit 1, invalidateAll sets bit 2,
 * and executeBindings writes the name when either is set. The model is not observed, so
 * onFieldChange never triggers a rebind and later changes need another setModel.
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
import android.widget.TextView;

import com.lorbenia.mqds.R;
import com.lorbenia.mqds.http.message.goods.GoodsSpecSimple;
import com.zhy.view.flowlayout.TagFlowLayout;

public class GoodsSpecItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TagFlowLayout flowLayout;
    @NonNull
    public final View divider;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView specNameText;
    @Nullable
    private GoodsSpecSimple model;
    private long dirtyFlags = -1L;

    public GoodsSpecItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four views: root and name text through their layout tags, the flow layout and divider
        // through the id map in the static block.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.flowLayout = (TagFlowLayout) bindings[2];
        this.divider = (View) bindings[3];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.specNameText = (TextView) bindings[1];
        this.specNameText.setTag((Object) null);
        this.setRootTag(root);
        // Bit 2 makes the first pass write the name.
        this.invalidateAll();
    }

    @NonNull
    public static GoodsSpecItemBinding bind(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Binds only a root whose tag equals this layout's tag; any other tag, including null,
        // throws.
        if (!(!"layout/list_item_goods_spec_0".equals(root.getTag()))) {
            return new GoodsSpecItemBinding(bindingComponent, root);
        } else {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
    }

    public void setModel(@Nullable GoodsSpecSimple model) {
        this.model = model;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        GoodsSpecSimple bean = this.model;
        String specName = null;
        if ((dirtyFlags & 3L) != 0L) {
            // A null model leaves specName null, so the name view is set to null text.
            if (bean != null) {
                specName = bean.getSpecName();
            }
        }

        if ((dirtyFlags & 3L) != 0L) {
            // Only the name is bound; the flow layout and divider are untouched.
            TextViewBindingAdapter.setText(this.specNameText, specName);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is covered by mask 3, so the next pass rewrites the name.
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 11 is accepted; other ids return false.
        if (11 == variableId) {
            this.setModel((GoodsSpecSimple) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.flow_layout, 2);
        sViewsWithIds.put(R.id.line1, 3);
    }
}
