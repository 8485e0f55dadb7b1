/*
 * Fetches the products awaiting evaluation and passes them to the view: fetchList posts the
 * request, and onSuccess turns the JSON reply into a product list.
 */
package com.lorbenia.mqds.ui.window.order.evaluate.list;

import com.lorbenia.mqds.http.message.order.evaluate.EvaluateListRequest;
import com.lorbenia.mqds.http.message.order.evaluate.EvaluateListResponse;

import java.util.List;

import qi.android.library.app.info.Info;
import qi.android.library.utils.GsonUtils;

/**
 * 未评价商品列表
 * 
 */
public class OrderEvaluateListPresenterImpl extends OrderEvaluateListContract.OrderEvaluateListPresenter {
	
	@Override
	public void onSuccess(String result, String url) {
		switch (url) {
			// This must match the path given to sendPost in fetchList, because replies for any
			// other path are ignored.
			case "order/order-notEvaluateList": {
				EvaluateListResponse response = GsonUtils.fromJson(result, EvaluateListResponse.class);
				// A null parsed response becomes a null list, which the view shows as empty.
				List<EvaluateListResponse.EvaluateProduct> evaluateProducts = response == null ? null : response.getProductList();
				view.showEvaluateProducts(evaluateProducts);
				break;
			}
		}
	}

	@Override
	void fetchList(boolean showLoadingDialog) {
		EvaluateListRequest request = new EvaluateListRequest();
		request.setMemberId(Info.getMemberId());
		sendPost(request, "order/order-notEvaluateList", showLoadingDialog);
	}
	
}
