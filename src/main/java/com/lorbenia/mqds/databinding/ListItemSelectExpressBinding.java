/*
 * Binds a list row that shows a DlyList item's name, plus its price formatted with the
 * R.string.price resource. setItem sets dirty bit 0x1 and invalidateAll sets 0x2. In
 * executeBindings the mask 0x3 accepts either bit, and both texts are then rewritten together. All
 * three views come from binding tags and are kept after those tags are cleared.
 */
package com.lorbenia.mqds.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorbenia.mqds.R;
import com.lorbenia.mqds.http.message.order.pay.DlyList;

public class ListItemSelectExpressBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    private final TextView nameText;
    @NonNull
    private final TextView priceText;
    private long mDirtyFlags = -1L;
    @Nullable
    private DlyList item;

    public ListItemSelectExpressBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root row, slot 1 the name and slot 2 the price. With no id map, all three
        // are found by tag.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        this.priceText = (TextView) bindings[2];
        this.priceText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 falls inside the 0x3 mask, so a full invalidate writes both texts even when no
            // item was ever set.
            mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Only id 11 (the item) is accepted. Any other id returns false.
        if (11 == variableId) {
            setItem((DlyList) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @NonNull
    public static ListItemSelectExpressBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/list_item_select_express_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListItemSelectExpressBinding(bindingComponent, view);
    }

    /**
     * Calls made before the next pass OR the same bit, so one pass binds the last item given.
     */
    public void setItem(@Nullable DlyList item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and reset under the lock, so an item set during the pass triggers
        // another pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorbenia.mqds.http.message.order.pay.DlyList item = this.item;
        java.lang.String itemPriceResourceStringAndroidStringPriceItemPrice = null;
        double itemPrice = 0.0;
        java.lang.String itemName = null;

        // The price string is built from the values just read, so it always matches the name shown
        // in the same pass.
        if ((dirtyFlags & 0x3L) != 0) {

                // For a null item the name stays null and the price stays 0.0. The name view is
                // cleared, but the price is still formatted from 0.0 rather than left blank.
                if (item != null) {
                    // read item.price
                    itemPrice = item.getPrice();
                    // read item.name
                    itemName = item.getName();
                }

                // read String.format(priceText.getResources().getString(R.string.price), item.price)
                itemPriceResourceStringAndroidStringPriceItemPrice = java.lang.String.format(
                        priceText.getResources().getString(R.string.price), itemPrice);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.nameText, itemName);
            TextViewBindingAdapter.setText(this.priceText, itemPriceResourceStringAndroidStringPriceItemPrice);
        }
    }

    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/

}
