package com.lorbenia.mqds.http.message.order.detail;

/**
 * 订单详情请求
 */
public class OrderDetailRequest {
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
