/*
 * Lists the trace entries of an express model, one tracking row each, and leaves the binding to
 * the base adapter.
 */
package com.lorbenia.mqds.ui.window.order.express;

import com.lorbenia.mqds.R;
import com.lorbenia.mqds.http.message.order.express.OrderExpressModel;
import com.lorbenia.mqds.ui.base.adapter.BaseCustomerQuickAdapter;

public class OrderExpressItemAdapter extends BaseCustomerQuickAdapter<OrderExpressModel.Traces> {
	
	OrderExpressItemAdapter() {
		super(R.layout.list_item_order_express);
	}

}
