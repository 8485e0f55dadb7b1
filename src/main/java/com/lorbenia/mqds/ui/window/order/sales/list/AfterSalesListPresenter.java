package com.lorbenia.mqds.ui.window.order.sales.list;

import com.google.gson.reflect.TypeToken;
import com.lorbenia.mqds.http.message.order.history.OrderHistoryModel;
import com.lorbenia.mqds.http.message.order.sales.AfterSalesRequest;
import com.lorbenia.mqds.ui.window.order.sales.list.AfterSalesListContract.AfterSalesListPresenterBase;

import java.lang.reflect.Type;
import java.util.List;

import qi.android.library.app.info.Info;
import qi.android.library.utils.GsonUtils;

/**
 * Loads the member's orders that can still apply for after-sales, a page at a time.
 */
public class AfterSalesListPresenter extends AfterSalesListPresenterBase {

    AfterSalesRequest request = new AfterSalesRequest();

    @Override
    public void onSuccess(String response, String requestCode) {
        switch (requestCode) {

            case "order/order-sellbackList":
                boolean isRefresh = request.getPage() == 1;
                Type type = new TypeToken<List<OrderHistoryModel>>(){}.getType();
                List<OrderHistoryModel> orders = GsonUtils.fromJson(response, type);
                view.onOrdersLoaded(orders, isRefresh);
                request.setPage(request.getPage() + 1);
                break;

            default:
        }
    }

    @Override
    void loadOrders(boolean isShowProgress) {
        request.setMemberId(Info.getMemberId());
        sendPost(request, "order/order-sellbackList", isShowProgress);
    }

}
