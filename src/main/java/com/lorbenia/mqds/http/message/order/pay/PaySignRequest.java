/*
 * Request holding an amount and a String of order ids for a payment-signing call.
 */
package com.lorbenia.mqds.http.message.order.pay;

/**
 * <p>
 * 支付签名请求
 */

public class PaySignRequest {
    private double needPayMoney;
    /**
     * Several ids travel in one String. Nothing here splits or checks them.
     */
    private String orderIds;

    public double getNeedPayMoney() {
        return needPayMoney;
    }

    public String getOrderIds() {
        return orderIds;
    }

    public void setNeedPayMoney(double needPayMoney) {
        this.needPayMoney = needPayMoney;
    }

    public void setOrderIds(String orderIds) {
        this.orderIds = orderIds;
    }
}
