/*
 * Sends order, payment and signing requests, and dispatches each reply by its request path. Order
 * replies go to the view as pay info. Sign replies start the Alipay or WeChat payment through
 * PayUtils, with this presenter as the callback. A success reported through that callback shows a
 * toast and tells the view.
 */
package com.lorbenia.mqds.ui.window.order.pay;

import com.lorbenia.mqds.http.message.PayResponse;
import com.lorbenia.mqds.http.message.order.pay.OrderOnlyPayRequest;
import com.lorbenia.mqds.http.message.order.pay.OrderOnlyPayResponse;
import com.lorbenia.mqds.http.message.order.pay.OrderPayRequest;
import com.lorbenia.mqds.http.message.order.pay.PaySignRequest;
import com.lorbenia.mqds.http.message.order.pay.PaySignResponse;
import com.lorbenia.mqds.utils.PayUtils;

import qi.android.library.app.info.Info;
import qi.android.library.utils.GsonUtils;

public class OrderPayPresenterImpl extends OrderPayContract.OrderPayPresenter implements PayUtils.PayCallback {

    @Override
    void createOrder(OrderPayRequest request) {
        // The member id is filled in here, so the view's request only carries the address, express
        // and product values.
        request.setMemberId(Info.getMemberId());
        sendPost(request, "order/order-createOrder", true);
    }

    @Override
    void loadImmediatePayment(int orderId) {
        OrderOnlyPayRequest request = new OrderOnlyPayRequest();
        request.setMemberId(Info.getMemberId());
        request.setOrderId(orderId);
        sendPost(request, "order/order-immediatelyPayment", true);
    }

    @Override
    void payByAlipay(String orderIds, double needPayMoney) {
        PaySignRequest request = new PaySignRequest();
        // The Alipay and WeChat requests are built the same way and differ only in path.
        request.setNeedPayMoney(needPayMoney);
        request.setOrderIds(orderIds);
        sendPost(request, "alipay/sign", true);
    }

    @Override
    void payByWechat(String orderIds, double needPayMoney) {
        PaySignRequest request = new PaySignRequest();
        request.setNeedPayMoney(needPayMoney);
        request.setOrderIds(orderIds);
        sendPost(request, "wepay/sign", true);
    }

    @Override
    public void onSuccess(String json, String path) {
        switch (path) {
            // Creating an order and paying an existing one return the same reply type and are
            // shown the same way.
            case "order/order-createOrder":
                //创建订单
                OrderOnlyPayResponse orderPayInfo = GsonUtils.fromJson(json, OrderOnlyPayResponse.class);
                view.showPayInfo(orderPayInfo);
                break;
            case "order/order-immediatelyPayment":
                //立即支付
                orderPayInfo = GsonUtils.fromJson(json, OrderOnlyPayResponse.class);
                view.showPayInfo(orderPayInfo);
                break;
            case "alipay/sign":
                //支付宝签名
                PaySignResponse signResponse = GsonUtils.fromJson(json, PaySignResponse.class);
                // Only the sign data string goes to Alipay, while WeChat gets the whole parsed
                // reply.
                PayUtils.startAlipay(view.getContext(), this, signResponse.getSignData());
                break;
            case "wepay/sign":
                //微信签名
                PayResponse response = GsonUtils.fromJson(json, PayResponse.class);
                PayUtils.startWechatPay(view.getContext(), this, response);
                break;
        }
    }

    @Override
    public void onPaySuccess(int status) {
        // The status value is not read. Any reported success gives the same toast and view call.
        showToast("支付成功！");
        view.onPaySuccess();//支付成功
    }

    @Override
    public void onPayResult(int status, int code) {

    }

}
