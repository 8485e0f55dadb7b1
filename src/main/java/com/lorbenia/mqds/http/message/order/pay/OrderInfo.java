/*
 * Pairs an order's int id with its sn string and has the same two fields as OrderSimpleInfo.
 */
package com.lorbenia.mqds.http.message.order.pay;

public class OrderInfo {
    private int orderId;
    private String sn;

    public int getOrderId() {
        return orderId;
    }

    public String getSn() {
        return sn;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }
}
