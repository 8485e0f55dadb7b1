/*
 * Request body naming the order to fetch for an after-sales apply; both ids are ints and hold 0
 * until set.
 */
package com.lorbenia.mqds.http.message.order.sales;

/**
 * 售后申请详情请求: the order's goods and payment for the apply form.
 */
public class AfterSalesApplyDetailRequest {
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
