/*
 * Supplies the order history tabs: each position builds a fragment for one order status and takes
 * its title from titles. getTabIndex maps a status back to a position, so the titles array and
 * both switches must stay in step.
 */
package com.lorbenia.mqds.ui.window.order.history;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.lorbenia.mqds.ui.window.order.history.fragment.OrderHistoryFragment;

/**
 * 订单历史
 * 
 */
public class OrderHistoryPagerAdapter extends FragmentPagerAdapter {
	
	private String[] titles = { "全部", "待付款", "待收货", "已完成", "已取消" };

	private Context context;
	
	
	OrderHistoryPagerAdapter(FragmentManager fm, Context context) {
		super(fm);
		
		this.context = context;
	}
	
	/**
	 * Statuses 2 and 3 share tab 2, and any status not listed here, such as 4, falls back to tab
	 * 0.
	 */
	int getTabIndex(int orderStatus) {
		int tabIndex = 0;
        switch (orderStatus) {
            case 1: {		// 待付款
				tabIndex = 1;
                break;
            }
            case 2:
            case 3: {
				tabIndex = 2;
                break;
            }
            case 5: {
				tabIndex = 3;
                break;
            }
            case 6: {
				tabIndex = 4;
                break;
            }
        }
		return tabIndex;
	}

	@Override
	public int getCount() {
		// The count comes from titles, so adding a title needs matching cases in getItem.
		return titles.length;
	}

	@Override
	public Fragment getItem(int position) {
		int orderStatus = 0;
        switch(position) {
            case 0: {
				orderStatus = 0;
                break;
            }
            case 1: {
				orderStatus = 1;
                break;
            }
            case 2: {
				// Tab 2 is built with status 3 only, even though getTabIndex also sends status 2
				// to this tab.
				orderStatus = 3;
                break;
            }
            case 3: {
				orderStatus = 5;
                break;
            }
            case 4: {
				orderStatus = 6;
                break;
            }
        }
		return OrderHistoryFragment.newInstance(orderStatus);
	}
	
	@Override
	public CharSequence getPageTitle(int position) {
		return titles[position];
	}
	
}
