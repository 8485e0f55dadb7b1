/*
 * Request body naming whose cart to list and which page; both fields are ints, so an unset one
 * holds 0, not null.
 */
package com.lorbenia.mqds.http.message.cart;

/**
 * 购物车列表请求. page counts from 1; the cart rows come with page 1 only.
 */
public class CartGoodsRequest {
    private int memberId;
    private int page;

    public int getMemberId() {
        return memberId;
    }

    public int getPage() {
        return page;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
