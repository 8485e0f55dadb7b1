/*
 * Shows the logistics tracking for one order, with a header bound to the order's express model
 * above a list of trace rows. initData reads the order id from the intent and asks the presenter
 * for the details. The reply arrives in showExpress, which rebinds the header and passes the
 * traces to the adapter.
 */
package com.lorbenia.mqds.ui.window.order.express;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;

import com.lorbenia.mqds.R;
import com.lorbenia.mqds.databinding.ActivityOrderExpressBinding;
import com.lorbenia.mqds.databinding.OrderExpressHeaderBinding;
import com.lorbenia.mqds.http.message.order.express.OrderExpressModel;
import com.lorbenia.mqds.ui.base.BaseMVPActivity;

/**
 * 物流跟踪
 * 
 */
public class OrderExpressActivity extends BaseMVPActivity<ActivityOrderExpressBinding, OrderExpressPresenterImpl> implements
		OrderExpressContract.OrderExpressView {
	
	OrderExpressItemAdapter adapter;
	
	private OrderExpressHeaderBinding headerBinding;
	

	@Override
	protected int getLayoutId() {
		return R.layout.activity_order_express;
	}
	
	@Override
	protected void initViews() {
		setToolbarTitle("订单跟踪");
		
		headerBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.layout_order_express_header, null, false);
		headerBinding.setActivity(this);
		
		adapter = new OrderExpressItemAdapter();
		adapter.addHeaderView(headerBinding.getRoot());
		binding.listExpress.setAdapter(adapter);
		binding.listExpress.setLayoutManager(new LinearLayoutManager(this));
	}
	
	@Override
	protected void initData() {
		// A missing extra gives -1, and that value is still sent to the presenter.
		int orderId = getIntent().getIntExtra("ORDER_ID", -1);
		presenter.fetchExpress(orderId);
	}
	
	@Override
	public void showExpress(OrderExpressModel express) {
		// An empty or unreadable reply gives no model: the screen stays as it is.
		if (express == null) {
			return;
		}
		headerBinding.setModel(express);
		headerBinding.notifyChange();
		
		// addData appends, so every reply adds its traces after the rows already shown.
		adapter.addData(express.getTraces());
		adapter.notifyDataSetChanged();
	}
	
}
