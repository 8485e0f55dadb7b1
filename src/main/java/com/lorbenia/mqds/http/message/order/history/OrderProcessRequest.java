/*
 * Request body acting on one order. tag is an Integer, so it can be null where an int could not.
 * The other two fields are ints and hold 0 when unset.
 */
package com.lorbenia.mqds.http.message.order.history;

/**
 * 订单操作请求. tag 2 cancels and 1 deletes; it is left out (null) for confirming receipt.
 */
public class OrderProcessRequest {
    private int memberId;
    private int orderId;
    private Integer tag;

    public int getMemberId() {
        return memberId;
    }

    public int getOrderId() {
        return orderId;
    }

    public Integer getTag() {
        return tag;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public void setTag(Integer tag) {
        this.tag = tag;
    }
}
