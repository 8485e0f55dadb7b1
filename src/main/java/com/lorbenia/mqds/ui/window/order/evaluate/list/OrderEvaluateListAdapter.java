/*
 * Binds each product awaiting evaluation to a row of the evaluation layout.
 */
package com.lorbenia.mqds.ui.window.order.evaluate.list;

import com.lorbenia.mqds.R;
import com.lorbenia.mqds.http.message.order.evaluate.EvaluateListResponse;
import com.lorbenia.mqds.ui.base.adapter.BaseCustomerItemViewHolder;
import com.lorbenia.mqds.ui.base.adapter.BaseCustomerQuickAdapter;

/**
 * 未评价商品
 * 
 */
public class OrderEvaluateListAdapter extends BaseCustomerQuickAdapter<EvaluateListResponse.EvaluateProduct> {
	
	OrderEvaluateListAdapter() {
		super(R.layout.list_item_order_evaluate_goods);
	}
	
	protected void convertProduct(BaseCustomerItemViewHolder helper, EvaluateListResponse.EvaluateProduct product) {
		super.convert(helper, product);
		// Registering the evaluate button as a child click is what routes its taps to the
		// activity's onItemChildClick, and the base binding runs before it.
		helper.addOnClickListener(R.id.tv_goods_evaluate);
	}

	@Override
	protected void convert(BaseCustomerItemViewHolder helper, EvaluateListResponse.EvaluateProduct customer) {
		// convert only delegates, so changes to how a row is bound belong in convertProduct.
		convertProduct(helper, customer);
	}
	
}
