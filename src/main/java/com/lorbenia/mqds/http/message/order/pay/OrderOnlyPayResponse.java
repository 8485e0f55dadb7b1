/*
 * Reply shape listing the orders to pay as OrderInfo items, the total amount due and the payment
 * choices as PayType items.
 */
package com.lorbenia.mqds.http.message.order.pay;

import java.util.List;

public class OrderOnlyPayResponse {
    /**
     * One total for all entries in orderList. This class does not add it up or check it.
     */
    private double needPayMoney;
    private List<OrderInfo> orderList;
    /**
     * PayType items are observable, so a view bound to this list can follow changes to each item's
     * check flag.
     */
    private List<PayType> paymentList;

    public double getNeedPayMoney() {
        return needPayMoney;
    }

    public List<OrderInfo> getOrderList() {
        return orderList;
    }

    public List<PayType> getPaymentList() {
        return paymentList;
    }

    public void setNeedPayMoney(double needPayMoney) {
        this.needPayMoney = needPayMoney;
    }

    public void setOrderList(List<OrderInfo> orderList) {
        this.orderList = orderList;
    }

    public void setPaymentList(List<PayType> paymentList) {
        this.paymentList = paymentList;
    }
}
