/*
 * Holds one entry of an order history list: creation time, the ordered goods, amount, payment and
 * shipping text, comment flag and status. It is a mutable bean whose getters return exactly what
 * the setters stored, with no checks or conversions. Its goods are OrderProduct objects, the same
 * type used in the pay-side messages. Unset fields keep Java defaults: 0 for the numbers and null
 * for the strings and the list.
 */
package com.lorbenia.mqds.http.message.order.history;

import com.lorbenia.mqds.http.message.order.pay.OrderProduct;

import java.util.List;

/**
 * 我的订单model
 */

public class OrderHistoryModel {
    /**
     * Kept as a raw long. Nothing here converts it to a date or checks its unit.
     */
    private long createTime;
    /**
     * The getter returns this same list object, so a caller that edits it changes this model. The
     * field is null until setGoodsList is called.
     */
    private List<OrderProduct> goodsList;
    /**
     * An int rather than a boolean, so any integer is accepted. A model that was never filled in
     * reads 0.
     */
    private int hasComment;

    public long getCreateTime() {
        return createTime;
    }

    public List<OrderProduct> getGoodsList() {
        return goodsList;
    }

    public int getHasComment() {
        return hasComment;
    }

    public double getOrderAmount() {
        return orderAmount;
    }

    public int getOrderId() {
        return orderId;
    }

    public String getPaymentName() {
        return paymentName;
    }

    public String getShipName() {
        return shipName;
    }

    public String getShipNo() {
        return shipNo;
    }

    public String getSn() {
        return sn;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Declared after the getters but behaves like the other fields. As a double it holds binary
     * floating values, so an amount such as 0.1 is not stored exactly.
     */
    private double orderAmount;

    private int orderId;
    private String paymentName;
    private String shipName;
    private String shipNo;
    private String sn;
    private int status;

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setGoodsList(List<OrderProduct> goodsList) {
        this.goodsList = goodsList;
    }

    public void setHasComment(int hasComment) {
        this.hasComment = hasComment;
    }

    public void setOrderAmount(double orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public void setPaymentName(String paymentName) {
        this.paymentName = paymentName;
    }

    public void setShipName(String shipName) {
        this.shipName = shipName;
    }

    public void setShipNo(String shipNo) {
        this.shipNo = shipNo;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
