/*
 * Hosts the four main tabs behind a bottom navigation bar and exits the app on a double back
 * press. Each tab fragment is created once with the activity and kept in a field. Selecting a menu
 * item replaces the content container with that fragment unless it is already added. The index tab
 * reaches this activity through IndexCategoryListener to jump to position 1 of the bar.
 */
package com.lorbenia.mqds.ui.window.home;

import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.MenuItem;

import com.lorbenia.mqds.App;
import com.lorbenia.mqds.R;
import com.lorbenia.mqds.databinding.ActivityHomeBinding;
import com.lorbenia.mqds.ui.base.BaseDataBindingActivity;
import com.lorbenia.mqds.ui.window.cart.ShoppingCartFragment;
import com.lorbenia.mqds.ui.window.category.CategoryFragment;
import com.lorbenia.mqds.ui.window.index.IndexFragment;
import com.lorbenia.mqds.ui.window.mine.MineFragment;

import qi.android.library.widget.BottomNavigationViewEx;

public class HomeActivity extends BaseDataBindingActivity<ActivityHomeBinding> implements IndexFragment.IndexCategoryListener {
    private IndexFragment indexFragment = new IndexFragment();
    private CategoryFragment categoryFragment = new CategoryFragment();
    private ShoppingCartFragment cartFragment = new ShoppingCartFragment();
    private MineFragment mineFragment = new MineFragment();

    private FragmentManager fragmentManager;
    private BottomNavigationViewEx navigationView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    protected void initViews() {
        fragmentManager = getSupportFragmentManager();

        navigationView = binding.navigation;
        navigationView.setOnNavigationItemSelectedListener(new NavigationItemListener());
        navigationView.enableAnimation(false);
        navigationView.enableShiftingMode(false);
        navigationView.enableItemShiftingMode(false);
        // Done after the listener is attached, so any selection callback this fires is routed to
        // NavigationItemListener.
        navigationView.setCurrentItem(0);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void switchToCategoryTab() {
        navigationView.setCurrentItem(1);
    }

    /**
     * Starts at 0, so the first back press is always far more than 2000 ms after it and only shows
     * the toast.
     */
    private long lastBackPressTime;

    @Override
    public void onBackPressed() {
        // A second press within 2000 ms exits. A press at t shows the toast and records t; a press
        // at t + 1500 then exits, while one at t + 2500 shows the toast again and restarts the
        // window.
        if ((System.currentTimeMillis() - lastBackPressTime) > 2000) {
            showToast(getString(R.string.exit_app));
            lastBackPressTime = System.currentTimeMillis();
        } else {
            super.onBackPressed();
            App.appExit();
        }
    }

    private class NavigationItemListener implements BottomNavigationView.OnNavigationItemSelectedListener {
        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            boolean handled = true;

            // Begun on every selection but committed only when the chosen fragment is not already
            // added, so reselecting the current tab changes nothing. commitAllowingStateLoss lets
            // a switch go through even after the activity's state has been saved.
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            switch (item.getItemId()) {
                case R.id.navigation_home:
                    if (!indexFragment.isAdded()) {
                        transaction.replace(R.id.content, indexFragment).commitAllowingStateLoss();
                    }
                    break;
                case R.id.navigation_dashboard:
                    if (!categoryFragment.isAdded()) {
                        transaction.replace(R.id.content, categoryFragment).commitAllowingStateLoss();
                    }
                    break;
                case R.id.navigation_shopping_cart:
                    if (!cartFragment.isAdded()) {
                        transaction.replace(R.id.content, cartFragment).commitAllowingStateLoss();
                    }
                    break;
                case R.id.navigation_mine:
                    if (!mineFragment.isAdded()) {
                        transaction.replace(R.id.content, mineFragment).commitAllowingStateLoss();
                    }
                    break;
                default:
                    handled = false;
                    break;
            }
            // True marks the item as selected in the bar. An unknown id returns false and leaves
            // the selection unchanged.
            return handled;
        }
    }
}
