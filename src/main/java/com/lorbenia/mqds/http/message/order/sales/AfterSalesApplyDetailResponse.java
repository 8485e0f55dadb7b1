/*
 * Holds the data for one order's after-sales application: the order id, its goods and its payment
 * methods. Both lists are plain fields, returned and stored without copying or validation.
 */
package com.lorbenia.mqds.http.message.order.sales;

import com.lorbenia.mqds.http.message.order.pay.OrderProduct;
import com.lorbenia.mqds.http.message.order.pay.PayType;

import java.util.List;

public class AfterSalesApplyDetailResponse {
    /**
     * Stays null until set, and the getter hands back this same list object.
     */
    private List<OrderProduct> goodsList;
    private int orderId;
    private List<PayType> paymentList;

    public List<OrderProduct> getGoodsList() {
        return goodsList;
    }

    public int getOrderId() {
        return orderId;
    }

    public List<PayType> getPaymentList() {
        return paymentList;
    }

    public void setGoodsList(List<OrderProduct> goodsList) {
        this.goodsList = goodsList;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public void setPaymentList(List<PayType> paymentList) {
        this.paymentList = paymentList;
    }
}
