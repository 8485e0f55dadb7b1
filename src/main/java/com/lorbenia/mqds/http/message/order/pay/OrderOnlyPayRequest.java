/*
 * Request body for paying one order: orderId picks it and memberId its owner; both are ints, so an
 * unset one holds 0.
 */
package com.lorbenia.mqds.http.message.order.pay;

/**
 * 立即支付请求: pays an order that already exists.
 */
public class OrderOnlyPayRequest {
    private int memberId;
    private int orderId;

    public int getMemberId() {
        return memberId;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }
}
