/*
 * Gathers what an order screen needs before payment: one activity, the available bonuses, a
 * default address, a delivery list, activity flags, the order amount and products grouped by
 * seller. Each getter hands back the stored reference, so lists and nested objects are shared with
 * the caller. It is a mutable bean, and unset object and list fields are null.
 */
package com.lorbenia.mqds.http.message.order.pay;

import java.util.List;

/**
 * <p>
 * 获取商品支付信息响应
 */

public class OrderPayInfoResponse {
    /**
     * A single GoodsActivity, not a list. It stays null when none is set, whatever isHaveActivity
     * says.
     */
    private GoodsActivity activity;
    /**
     * The field and accessor names are spelled this way, and any code that maps names to fields
     * must use this exact spelling.
     */
    private List<OrderBonus> bounsList;
    private OrderDefAddr defAddr;
    private List<DlyList> dlyList;
    /**
     * The two activity switches are ints set separately from activity. Nothing here keeps them
     * consistent with each other or with the activity field.
     */
    private int isHaveActivity;
    private int isSatisfyActivity;
    /**
     * A double total that this class does not recompute from sellerProductList.
     */
    private double orderAmount;
    /**
     * Each OrderSeller carries its own product list, so products are reached through two levels of
     * lists.
     */
    private List<OrderSeller> sellerProductList;

    public GoodsActivity getActivity() {
        return activity;
    }

    public List<OrderBonus> getBounsList() {
        return bounsList;
    }

    public OrderDefAddr getDefAddr() {
        return defAddr;
    }

    public List<DlyList> getDlyList() {
        return dlyList;
    }


    public int getIsHaveActivity() {
        return isHaveActivity;
    }

    public int getIsSatisfyActivity() {
        return isSatisfyActivity;
    }

    public double getOrderAmount() {
        return orderAmount;
    }

    public List<OrderSeller> getSellerProductList() {
        return sellerProductList;
    }

    public void setActivity(GoodsActivity activity) {
        this.activity = activity;
    }

    public void setBounsList(List<OrderBonus> bounsList) {
        this.bounsList = bounsList;
    }

    public void setDefAddr(OrderDefAddr defAddr) {
        this.defAddr = defAddr;
    }

    public void setDlyList(List<DlyList> dlyList) {
        this.dlyList = dlyList;
    }


    public void setIsHaveActivity(int isHaveActivity) {
        this.isHaveActivity = isHaveActivity;
    }

    public void setIsSatisfyActivity(int isSatisfyActivity) {
        this.isSatisfyActivity = isSatisfyActivity;
    }

    public void setOrderAmount(double orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setSellerProductList(List<OrderSeller> sellerProductList) {
        this.sellerProductList = sellerProductList;
    }
}
