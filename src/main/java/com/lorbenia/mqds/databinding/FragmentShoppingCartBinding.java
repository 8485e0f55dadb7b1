/*
 * Holds the shopping cart screen views under a LinearLayout root: a login button, a swipe refresh
 * layout around the cart list, and two bottom bars. Each bottom bar has its own select-all
 * checkbox; one goes with price and settlement texts, the other with collect and delete texts. No
 * expression is bound, so executeBindings only clears the pending flag. Callers drive every view
 * through the public fields.
 */
package com.lorbenia.mqds.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorbenia.mqds.R;

public class FragmentShoppingCartBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Eleven views found by id occupy slots 1 to 11 in the order listed. The root takes slot 0 and
     * is the only view whose tag the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.btn_login, 1);
        sViewsWithIds.put(R.id.swipeLayout, 2);
        sViewsWithIds.put(R.id.list_cart, 3);
        sViewsWithIds.put(R.id.rl_bottom, 4);
        sViewsWithIds.put(R.id.ck_all, 5);
        sViewsWithIds.put(R.id.tv_show_price, 6);
        sViewsWithIds.put(R.id.tv_settlement, 7);
        sViewsWithIds.put(R.id.rl_bottom_setting, 8);
        sViewsWithIds.put(R.id.ck_all_setting, 9);
        sViewsWithIds.put(R.id.btn_collect, 10);
        sViewsWithIds.put(R.id.btn_delete, 11);
    }
    // views
    @NonNull
    public final android.widget.TextView collectText;
    @NonNull
    public final android.widget.TextView deleteText;
    @NonNull
    public final Button loginButton;
    /**
     * One select-all box comes from ck_all and the other from ck_all_setting. Nothing in this
     * binding links their checked states.
     */
    @NonNull
    public final android.widget.CheckBox selectAllCheck;
    @NonNull
    public final android.widget.CheckBox selectAllSettingCheck;
    @NonNull
    public final RecyclerView cartList;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final LinearLayout bottomSettingLayout;
    @NonNull
    public final SwipeRefreshLayout swipeLayout;
    @NonNull
    public final TextView settlementText;
    @NonNull
    public final TextView showPriceText;
    // runtime
    private long dirtyFlags = -1;

    public FragmentShoppingCartBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Twelve slots, indices 0 to 11, which is the highest mapped index plus one.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.collectText = (android.widget.TextView) bindings[10];
        this.deleteText = (android.widget.TextView) bindings[11];
        this.loginButton = (android.widget.Button) bindings[1];
        this.selectAllCheck = (android.widget.CheckBox) bindings[5];
        this.selectAllSettingCheck = (android.widget.CheckBox) bindings[9];
        this.cartList = (android.support.v7.widget.RecyclerView) bindings[3];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.bottomLayout = (android.widget.LinearLayout) bindings[4];
        this.bottomSettingLayout = (android.widget.LinearLayout) bindings[8];
        this.swipeLayout = (android.support.v4.widget.SwipeRefreshLayout) bindings[2];
        this.settlementText = (android.widget.TextView) bindings[7];
        this.showPriceText = (android.widget.TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A single pending bit. With no bound expressions, the pass it requests changes no
            // view.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Skipped - Does not reference any variable!
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the flags under the lock, so hasPendingBindings reports false afterwards.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    /**
     * Throws unless the root carries the fragment_shopping_cart tag. A missing tag compares
     * against null and fails the same way, with a message ending in "null".
     */
    @NonNull
    public static FragmentShoppingCartBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/fragment_shopping_cart_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentShoppingCartBinding(bindingComponent, view);
    }
}
