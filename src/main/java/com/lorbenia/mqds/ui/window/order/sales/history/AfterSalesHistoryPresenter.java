/*
 * Loads the after-sales history for the current member one page at a time and hands each page to
 * the view. The request object holds the page number and is shared with the fragment, which resets
 * it to 1 before a refresh. After each successful response the page advances by one, so the next
 * load fetches the following page. Whether a response counts as a refresh is read from the page
 * before that increment.
 */
package com.lorbenia.mqds.ui.window.order.sales.history;

import com.google.gson.reflect.TypeToken;
import com.lorbenia.mqds.http.message.order.history.OrderHistoryRequest;
import com.lorbenia.mqds.http.message.order.sales.AfterSalesHistoryModel;
import com.lorbenia.mqds.ui.window.order.sales.history.AfterSalesHistoryContract.AfterSalesHistoryPresenterBase;

import java.lang.reflect.Type;
import java.util.List;

import qi.android.library.app.info.Info;
import qi.android.library.utils.GsonUtils;

public class AfterSalesHistoryPresenter extends AfterSalesHistoryPresenterBase {

    /**
     * Package-private so the fragment in the same package can reset the page directly.
     */
    OrderHistoryRequest request = new OrderHistoryRequest();

    @Override
    public void onSuccess(String response, String requestCode) {
        switch (requestCode) {

            case "order/order-sellbackDetail":
                // Must be read before the increment at the end of this case; for example, the
                // response for page 1 is a refresh and leaves the page at 2.
                boolean isRefresh = request.getPage() == 1;
                Type type = new TypeToken<List<AfterSalesHistoryModel>>(){}.getType();
                List<AfterSalesHistoryModel> historyList = GsonUtils.fromJson(response, type);
                view.onHistoryLoaded(historyList, isRefresh);
                request.setPage(request.getPage() + 1);
                break;

            default:
        }
    }

    @Override
    void loadHistory(boolean isShowProgress) {
        // Set on every call, so each request carries the member id current at that moment.
        request.setMemberId(Info.getMemberId());
        // This request code is the string onSuccess switches on; changing one without the other
        // leaves the response unhandled.
        sendPost(request, "order/order-sellbackDetail", isShowProgress);
    }

}
