/*
 * Binds a GoodsCollectionModel to a row showing its image, name and formatted price; the guideline
 * and add-to-cart button are only located by id. setModel stores the model and sets bit 1,
 * invalidateAll sets bit 2, and executeBindings refreshes all three views when either bit is set.
 * The model is not registered for observation, so onFieldChange always returns false and later
 * changes to the model's fields show only after another setModel or invalidateAll.
 */
package com.lorbenia.mqds.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorbenia.mqds.R;
import com.lorbenia.mqds.http.message.collection.GoodsCollectionModel;
import com.lorbenia.mqds.ui.adapter.CommonBindings;

public class CollectionGoodsItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final ImageButton addCartButton;
    @NonNull
    public final ImageView picture;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView nameText;
    @Nullable
    private GoodsCollectionModel model;
    private long dirtyFlags = -1L;

    public CollectionGoodsItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 means no observable slots, so the model is never registered.
        super(bindingComponent, root, 0);
        // Six views: root, picture, name and price through their layout tags, the guideline and
        // button through the id map in the static block.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.guideline = (Guideline) bindings[4];
        this.addCartButton = (ImageButton) bindings[5];
        this.picture = (ImageView) bindings[1];
        this.picture.setTag((Object) null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.priceText = (TextView) bindings[3];
        this.priceText.setTag((Object) null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag((Object) null);
        this.setRootTag(root);
        // Sets bit 2 so the first pass binds every view.
        this.invalidateAll();
    }

    @NonNull
    public static CollectionGoodsItemBinding bind(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Binds only a root whose tag equals this layout's tag; any other tag, including null,
        // throws.
        if (!(!"layout/list_item_collection_goods_0".equals(root.getTag()))) {
            return new CollectionGoodsItemBinding(bindingComponent, root);
        } else {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
    }

    public void setModel(@Nullable GoodsCollectionModel model) {
        // The model is stored but not observed.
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
        // Reading and clearing under the lock leaves changes that arrive during the pass for the
        // next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        GoodsCollectionModel model = this.model;
        String small = null;
        double price = 0.0D;
        String priceString = null;
        String name = null;

        // Mask 3 is bit 1 (new model) or bit 2 (invalidate); both lead to the same full refresh.
        if ((dirtyFlags & 3L) != 0L) {
            if (model != null) {
                small = model.getSmall();
                price = model.getPrice();
                name = model.getName();
            }

            // With a null model the price resource formats 0.0, and the image path and name stay
            // null.
            priceString = String.format(this.priceText.getResources().getString(R.string.price), price);
        }

        if ((dirtyFlags & 3L) != 0L) {
            CommonBindings.loadImage(this.picture, small);
            TextViewBindingAdapter.setText(this.priceText, priceString);
            TextViewBindingAdapter.setText(this.nameText, name);
        }//绑定图片＿价钱＿名称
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
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 11 is accepted; other ids return false.
        if (11 == variableId) {
            this.setModel((GoodsCollectionModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 4);
        sViewsWithIds.put(R.id.ib_add_cart, 5);
    }
}
