/*
 * Pairs an order's int id with its sn string, the same two fields OrderInfo carries.
 */
package com.lorbenia.mqds.http.message.order.pay;

/**
 * <p>
 * 订单属性
 */

public class OrderSimpleInfo {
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
