/*
 * Ties the tracking screen to its presenter: fetchExpress starts the request for an order id, and
 * showExpress receives the parsed model, which may be null.
 */
package com.lorbenia.mqds.ui.window.order.express;

import com.lorbenia.mqds.http.message.order.express.OrderExpressModel;
import com.lorbenia.mqds.ui.base.BasePresenter;
import com.lorbenia.mqds.ui.base.MvpView;

/**
 * 物流跟踪
 * 
 */
public interface OrderExpressContract {
	
	interface OrderExpressView extends MvpView {

		void showExpress(OrderExpressModel express);

	}


	abstract class OrderExpressPresenter extends BasePresenter<OrderExpressView> {

		abstract void fetchExpress(int orderId);

	}
	
}
