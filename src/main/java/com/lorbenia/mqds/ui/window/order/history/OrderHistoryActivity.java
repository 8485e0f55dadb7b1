/*
 * Hosts the order history as tabs over a view pager, with one page per status group, and can open
 * on the tab for a status passed in the intent.
 */
package com.lorbenia.mqds.ui.window.order.history;

import com.lorbenia.mqds.R;
import com.lorbenia.mqds.databinding.ActivityOrderHistoryBinding;
import com.lorbenia.mqds.ui.base.BaseDataBindingActivity;

/**
 * 订单历史
 * 
 */
public class OrderHistoryActivity extends BaseDataBindingActivity<ActivityOrderHistoryBinding> {
	
	public static String orderStatusKey = "ORDER_STATUS";

	private OrderHistoryPagerAdapter pagerAdapter;
	

	@Override
	protected int getLayoutId() {
		return R.layout.activity_order_history;
	}
	
	@Override
	protected void initViews() {
		setToolbarTitle("我的订单");
		
		pagerAdapter = new OrderHistoryPagerAdapter(getSupportFragmentManager(), this);
		binding.viewPagerOrderHistory.setAdapter(pagerAdapter);
		binding.tabOrderHistory.setupWithViewPager(binding.viewPagerOrderHistory);
	}
	
	@Override
	protected void initData() {
		int orderStatus = getIntent().getIntExtra(orderStatusKey, -1);
		// Only positive statuses move the pager, so a missing extra (-1) or a status of 0 stays on
		// the first tab. For example, status 2 maps to tab 2.
		if (orderStatus > 0) {
			int currentItem = pagerAdapter.getTabIndex(orderStatus);
			binding.viewPagerOrderHistory.setCurrentItem(currentItem);
		}
	}

}
