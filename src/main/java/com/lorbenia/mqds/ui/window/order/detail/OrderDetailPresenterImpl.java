package com.lorbenia.mqds.ui.window.order.detail;

import com.lorbenia.mqds.http.message.order.detail.OrderDetail;
import com.lorbenia.mqds.http.message.order.detail.OrderDetailRequest;

import qi.android.library.app.info.Info;
import qi.android.library.utils.GsonUtils;

/**
 * 订单详情
 */
public class OrderDetailPresenterImpl extends OrderDetailContract.OrderDetailPresenter {

    @Override
    void loadOrderDetail(int orderId) {
        OrderDetailRequest request = new OrderDetailRequest();
        request.setMemberId(Info.getMemberId());
        request.setOrderId(orderId);
        sendPost(request, "order/order-detail", true);
    }

    @Override
    public void onSuccess(String json, String path) {
        switch (path) {
            case "order/order-detail":
                OrderDetail detail = GsonUtils.fromJson(json, OrderDetail.class);
                view.showOrderDetail(detail);
                break;
        }
    }
}
