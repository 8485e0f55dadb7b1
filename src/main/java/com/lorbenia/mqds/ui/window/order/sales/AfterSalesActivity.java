/*
 * Hosts the after-sales screen. It reuses the order-history layout and binding, sets the title and
 * attaches a two-page pager whose tabs take their text from the pager adapter's page titles;
 * initData does nothing here.
 */
package com.lorbenia.mqds.ui.window.order.sales;

import com.lorbenia.mqds.R;
import com.lorbenia.mqds.databinding.ActivityOrderHistoryBinding;
import com.lorbenia.mqds.ui.base.BaseDataBindingActivity;

public class AfterSalesActivity extends BaseDataBindingActivity<ActivityOrderHistoryBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_history;
    }

    @Override
    protected void initViews() {
        setToolbarTitle("售后申请");
        AfterSalesPagerAdapter pagerAdapter = new AfterSalesPagerAdapter(getSupportFragmentManager());
        binding.viewPagerOrderHistory.setAdapter(pagerAdapter);
        // One tab is created per pager page, labelled with that page's getPageTitle.
        binding.tabOrderHistory.setupWithViewPager(binding.viewPagerOrderHistory);
    }

    @Override
    protected void initData() {

    }

}
