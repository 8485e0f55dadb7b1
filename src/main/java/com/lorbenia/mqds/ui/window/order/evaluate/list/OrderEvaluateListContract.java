/*
 * Ties the evaluation list screen to its presenter: the presenter fetches the products and hands
 * them back through showEvaluateProducts, where a null list means that none came back.
 */
package com.lorbenia.mqds.ui.window.order.evaluate.list;

import com.lorbenia.mqds.http.message.order.evaluate.EvaluateListResponse;
import com.lorbenia.mqds.ui.base.BasePresenter;
import com.lorbenia.mqds.ui.base.MvpView;

import java.util.List;

/**
 * 未评价商品列表
 * 
 */
public interface OrderEvaluateListContract {
	
	interface OrderEvaluateListView extends MvpView {
		
		void showEvaluateProducts(List<EvaluateListResponse.EvaluateProduct> evaluateProducts);

	}


	abstract class OrderEvaluateListPresenter extends BasePresenter<OrderEvaluateListView> {

		abstract void fetchList(boolean showLoadingDialog);

	}
	
}
