/*
 * Supplies the two pages of the after-sales screen, with position 0 mapped to the application list
 * and position 1 to the application history. Both fragments are created once together with the
 * adapter and returned from getItem. The titles array fixes the page count at two.
 */
package com.lorbenia.mqds.ui.window.order.sales;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.lorbenia.mqds.ui.base.BaseMVPFragment;
import com.lorbenia.mqds.ui.window.order.sales.history.AfterSalesHistoryFragment;
import com.lorbenia.mqds.ui.window.order.sales.list.AfterSalesListFragment;

public class AfterSalesPagerAdapter extends FragmentPagerAdapter {

    /**
     * Its length sets getCount, so adding a page means adding a title here and a case in getItem.
     */
    private String[] titles = {"售后申请", "申请记录"};

    private AfterSalesListFragment listFragment = new AfterSalesListFragment();

    private AfterSalesHistoryFragment historyFragment = new AfterSalesHistoryFragment();

    AfterSalesPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public Fragment getItem(int position) {
        BaseMVPFragment fragment = null;
        switch (position) {

            case 0:
                // The same instance is returned every time; FragmentPagerAdapter calls getItem
                // only when the fragment manager does not already hold the fragment for this
                // position.
                fragment = listFragment;
                break;

            case 1:
                fragment = historyFragment;
                break;

            default:
        }
        return fragment;
    }

}
