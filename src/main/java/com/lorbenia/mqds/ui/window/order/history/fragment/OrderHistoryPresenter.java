/*
 * Builds and posts the order history requests and routes each response to the matching view
 * callback by its endpoint tag. One OrderHistoryRequest is kept across calls and shared with the
 * fragment, which sets its status and page. onSuccess advances that page after each list response,
 * so consecutive loadOrders calls walk through the pages. Cancel and delete share one endpoint and
 * differ only in the tag number they send.
 */
package com.lorbenia.mqds.ui.window.order.history.fragment;

import com.google.gson.reflect.TypeToken;
import com.lorbenia.mqds.http.message.cart.AddBatchCartRequest;
import com.lorbenia.mqds.http.message.order.history.OrderHistoryModel;
import com.lorbenia.mqds.http.message.order.history.OrderHistoryRequest;
import com.lorbenia.mqds.http.message.order.history.OrderProcessRequest;
import com.lorbenia.mqds.http.message.order.pay.OrderProduct;

import java.util.List;

import qi.android.library.app.info.Info;
import qi.android.library.utils.GsonUtils;

public class OrderHistoryPresenter extends OrderHistoryContract.BaseOrderHistoryPresenter {
    /**
     * Package-private so the fragment can set status and page directly; the member id is set again
     * on every load.
     */
    OrderHistoryRequest orderHistoryRequest = new OrderHistoryRequest();

    /**
     * Cancel (tag 2) and delete (tag 1) both post to this one endpoint, so both responses end in
     * onOperationSuccess.
     */
    private void processOrder(int tag, int orderId) {
        OrderProcessRequest request = new OrderProcessRequest();
        request.setMemberId(Info.getMemberId());
        request.setOrderId(orderId);
        request.setTag(tag);
        sendPost(request, "order/order-deleteOrder", true);
    }

    @Override
    public void onSuccess(String resp, String tag) {
        switch (tag) {
            case "order/order-list":
                // Read before the increment below: a request sent with page 1 is shown as a
                // refresh, and then the page becomes 2 for the next load-more.
                boolean isRefresh = orderHistoryRequest.getPage() == 1;
                List<OrderHistoryModel> list = GsonUtils.fromJson(resp, new TypeToken<List<OrderHistoryModel>>() {
                }.getType());
                view.showOrders(list, isRefresh);
                orderHistoryRequest.setPage(orderHistoryRequest.getPage() + 1);
                break;
            case "cart/add-batch-product":
                view.onAddCartSuccess();
                break;
            case "order/order-deleteOrder":
                view.onOperationSuccess();
                break;
            case "order/order-confirmReceipt":
                view.onConfirmReceiptSuccess();
                break;
            default:
        }
    }

    @Override
    void addToCart(List<OrderProduct> orderGoods) {
        // A null or empty goods list sends nothing and gets no callback.
        if (orderGoods != null && orderGoods.size() > 0) {
            AddBatchCartRequest batchCartRequest = new AddBatchCartRequest();
            batchCartRequest.setMemberId(Info.getMemberId());
            // Each product is encoded as "productId&num;". For products 5 ×2 and 8 ×1 this gives
            // "5&2;8&1;" with a trailing semicolon.
            StringBuilder data = new StringBuilder();
            for (OrderProduct product : orderGoods) {
                data.append(product.getProductId());
                data.append("&");
                data.append(product.getNum());
                data.append(";");
            }
            batchCartRequest.setData(data.toString());
            sendPost(batchCartRequest, "cart/add-batch-product", true);
        }
    }

    @Override
    void loadOrders(boolean isShowDialog) {
        orderHistoryRequest.setMemberId(Info.getMemberId());
        sendPost(orderHistoryRequest, "order/order-list", isShowDialog);
    }

    @Override
    void confirmReceipt(int orderId) {
        OrderProcessRequest request = new OrderProcessRequest();
        request.setMemberId(Info.getMemberId());
        request.setOrderId(orderId);
        sendPost(request, "order/order-confirmReceipt", true);
    }

    @Override
    void cancelOrder(int orderId) {
        processOrder(2, orderId);
    }

    @Override
    void deleteOrder(int orderId) {
        processOrder(1, orderId);
    }
}
