/*
 * Hosts ShoppingCartFragment in this activity's frame. It adds the fragment once, or reuses the
 * one restored with the activity, and then gives the fragment's toolbar a back arrow.
 */
package com.lorbenia.mqds.ui.window.cart;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.lorbenia.mqds.R;
import com.lorbenia.mqds.databinding.ActivityShoppingCartBinding;
import com.lorbenia.mqds.ui.base.BaseDataBindingActivity;

public class ShoppingCartActivity extends BaseDataBindingActivity<ActivityShoppingCartBinding> {

    @Override protected int getLayoutId() {
        return R.layout.activity_shopping_cart;
    }

    @Override
    protected void initData() {

    }
    @Override protected void initViews() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // A recreated activity keeps the fragment restored with it instead of adding a second one.
        ShoppingCartFragment restored = (ShoppingCartFragment) fragmentManager.findFragmentById(R.id.layout_shopping_cart);
        final ShoppingCartFragment fragment = restored != null ? restored : new ShoppingCartFragment();
        if (restored == null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.layout_shopping_cart, fragment);
            // Committing while allowing state loss means the add does not throw if the activity's
            // state was already saved.
            transaction.commitAllowingStateLoss();
        }
        // The add is committed asynchronously, so initNavigation, which reads the fragment's
        // binding, is posted to run later on the main thread rather than called here.
        binding.frameLayout.post(new Runnable() {
            @Override
            public void run() {
                fragment.initNavigation();
            }
        });
    }
}
