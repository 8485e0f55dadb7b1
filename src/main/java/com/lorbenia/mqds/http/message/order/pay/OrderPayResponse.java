/*
 * Reply returned after placing orders: the amount to pay, the created orders as OrderSimpleInfo
 * items and the payment choices.
 */
package com.lorbenia.mqds.http.message.order.pay;

import java.util.List;

/**
 * <p>
 * 订单支付响应
 */

public class OrderPayResponse {
    /**
     * One total for all listed orders. This class holds it as given.
     */
    private double needPayMoney;
    private List<OrderSimpleInfo> orderList;
    /**
     * The same PayType list shape as OrderOnlyPayResponse. There the orders are OrderInfo items,
     * here they are OrderSimpleInfo items.
     */
    private List<PayType> paymentList;

    public double getNeedPayMoney() {
        return needPayMoney;
    }

    public List<OrderSimpleInfo> getOrderList() {
        return orderList;
    }

    public List<PayType> getPaymentList() {
        return paymentList;
    }

    public void setNeedPayMoney(double needPayMoney) {
        this.needPayMoney = needPayMoney;
    }

    public void setOrderList(List<OrderSimpleInfo> orderList) {
        this.orderList = orderList;
    }

    public void setPaymentList(List<PayType> paymentList) {
        this.paymentList = paymentList;
    }
}
