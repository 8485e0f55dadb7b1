/*
 * Carries a member id and a single data string listing the products to add.
 */
package com.lorbenia.mqds.http.message.cart;

/**
 * 批量加入购物车请求. data is "productId&num;" per product.
 */
public class AddBatchCartRequest {
    private int memberId;
    /**
     * Stored as given; this class neither builds nor parses the string.
     */
    private String data;

    public int getMemberId() {
        return memberId;
    }

    public String getData() {
        return data;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public void setData(String data) {
        this.data = data;
    }
}
