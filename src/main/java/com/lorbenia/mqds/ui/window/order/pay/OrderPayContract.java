/*
 * Pairs the pay screen with its presenter. The presenter creates or loads orders and starts
 * payment, and the view shows pay info and reacts to a finished payment.
 */
package com.lorbenia.mqds.ui.window.order.pay;

import com.lorbenia.mqds.http.message.order.pay.OrderOnlyPayResponse;
import com.lorbenia.mqds.http.message.order.pay.OrderPayRequest;
import com.lorbenia.mqds.ui.base.BasePresenter;
import com.lorbenia.mqds.ui.base.MvpView;

public interface OrderPayContract {

    interface OrderPayView extends MvpView {

        void onPaySuccess();

        void showPayInfo(OrderOnlyPayResponse orderPayInfo);
    }

    abstract class OrderPayPresenter extends BasePresenter<OrderPayView> {

        abstract void createOrder(OrderPayRequest request);

        /**
         * Both pay methods take the order ids as one string plus the amount to pay.
         */
        abstract void payByAlipay(String orderIds, double needPayMoney);

        abstract void payByWechat(String orderIds, double needPayMoney);

        abstract void loadImmediatePayment(int orderId);
    }
}
