/*
 * Groups the product lines of one seller under that seller's id and name. OrderPayInfoResponse
 * holds a list of these.
 */
package com.lorbenia.mqds.http.message.order.pay;

import java.util.List;

/**
 * <p>
 * 订单添加的商品组
 */

public class OrderSeller {
    /**
     * The getter returns this same list, so changes made through it show here. It stays null until
     * set.
     */
    private List<OrderProduct> productList;
    private int sellerId;
    private String sellerName;

    public List<OrderProduct> getProductList() {
        return productList;
    }

    public int getSellerId() {
        return sellerId;
    }

    public String getSellerName() {
        return sellerName;
    }

    public void setProductList(List<OrderProduct> productList) {
        this.productList = productList;
    }

    public void setSellerId(int sellerId) {
        this.sellerId = sellerId;
    }

    public void setSellerName(String sellerName) {
        this.sellerName = sellerName;
    }
}
