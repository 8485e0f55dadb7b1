/*
 * Binds one IndexChildGoodsItemModel to a home goods card: small image, name, and price and market
 * price, both formatted with the R.string.price pattern. setItem, or setVariable with id 11,
 * stores the model and sets bit 0x1, invalidateAll sets 0x2, and both request a rebind.
 * executeBindings swaps the flags to zero under the lock and refreshes all four views when either
 * bit is set. The goods layout and the cart button are only looked up by id, so click handling
 * stays with whoever holds this binding.
 */
package com.lorbenia.mqds.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorbenia.mqds.R;
import com.lorbenia.mqds.http.message.index.IndexChildGoodsItemModel;
import com.lorbenia.mqds.ui.adapter.CommonBindings;

/**
 * One goods card of the home grid: image, name, price and market price. Flag bits: 0x1 means item
 * was replaced, 0x2 means full invalidation.
 */
public class IndexItemGoodsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views listed here are found by id rather than by binding tag, which is why slots 5 and 6
     * keep their tags in the constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 5 and 6 are found by id after the four bound views.
        sViewsWithIds.put(R.id.layout_item_goods, 5);
        sViewsWithIds.put(R.id.ib_cart, 6);
    }

    @NonNull
    public final ImageButton addCartButton;
    @NonNull
    public final CardView card;
    @NonNull
    public final ImageView image;
    @NonNull
    public final ConstraintLayout layoutGoods;
    @NonNull
    public final TextView marketPrice;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView price;
    @Nullable
    private IndexChildGoodsItemModel item;
    /**
     * All bits are set at the start, so hasPendingBindings is true until the first pass.
     */
    private long mDirtyFlags = -1L;

    public IndexItemGoodsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 7 slots: card at 0, the four bound views at 1 to 4, and the two views mapped by id at 5
        // and 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.card = (CardView) bindings[0];
        // Each bound view has its binding tag cleared once it is mapped; slots 5 and 6 are left
        // untouched.
        this.card.setTag(null);
        this.image = (ImageView) bindings[1];
        this.image.setTag(null);
        this.name = (TextView) bindings[2];
        this.name.setTag(null);
        this.price = (TextView) bindings[3];
        this.price.setTag(null);
        this.marketPrice = (TextView) bindings[4];
        this.marketPrice.setTag(null);
        this.layoutGoods = (ConstraintLayout) bindings[5];
        this.addCartButton = (ImageButton) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static IndexItemGoodsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/index_item_goods_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IndexItemGoodsBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (11 == variableId) {
            setItem((IndexChildGoodsItemModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable IndexChildGoodsItemModel item) {
        this.item = item;
        synchronized (this) {
            // OR keeps a pending 0x2 from invalidateAll, so a full pass is not lost when an item
            // arrives first.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing happen under one lock, so a setItem during the pass marks the
            // binding dirty again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        IndexChildGoodsItemModel item = this.item;
        String itemSmall = null;
        String itemName = null;
        double itemPrice = 0.0;
        double itemMktprice = 0.0;
        // After setItem the flags are 0x1, and 0x1 & 0x3 = 1, so every view is rewritten; with
        // flags 0 the block is skipped.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                itemSmall = item.getSmall();
                itemName = item.getName();
                itemPrice = item.getPrice();
                itemMktprice = item.getMktprice();
            }
            // A null item still shows zero prices rather than blank text.
            CommonBindings.loadImage(this.image, itemSmall);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.name, itemName);
            // The price string resource is the format pattern and the double is its argument;
            // String.format here uses the default locale, so the number layout follows the device.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.price,
                    String.format(price.getResources().getString(R.string.price), itemPrice));
            // The market price reuses the same pattern, so both prices share one format.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.marketPrice,
                    String.format(marketPrice.getResources().getString(R.string.price), itemMktprice));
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
            // Any nonzero flag, including the initial -1, counts as pending.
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
