/*
 * Requests the tracking details for an order and passes the parsed model to the view. fetchExpress
 * posts with the loading dialog shown, and onSuccess handles the reply.
 */
package com.lorbenia.mqds.ui.window.order.express;

import com.lorbenia.mqds.http.message.order.express.OrderExpressModel;
import com.lorbenia.mqds.http.message.order.express.OrderExpressRequest;

import qi.android.library.app.info.Info;
import qi.android.library.utils.GsonUtils;

/**
 * 物流跟踪
 * 
 */
public class OrderExpressPresenterImpl extends OrderExpressContract.OrderExpressPresenter {
	
	@Override
	public void onSuccess(String result, String url) {
		switch (url) {
			case "logi/query-logi-detail": {
				OrderExpressModel model = GsonUtils.fromJson(result, OrderExpressModel.class);
				view.showExpress(model);
				break;
			}
		}
	}

	@Override
	void fetchExpress(int orderId) {
		OrderExpressRequest request = new OrderExpressRequest();
		// Both ids are turned into strings for the request, so an order id of -1 goes out as "-1".
		request.setMemberId(Info.getMemberId() + "");
		request.setOrderId(orderId + "");
		sendPost(request, "logi/query-logi-detail", true);
	}
	
}
