/*
 * Carries a member id and, as one string, the cart ids whose goods move into the favorites.
 */
package com.lorbenia.mqds.http.message.cart;

/**
 * 购物车商品移入收藏请求. cartIds is the cart ids joined with a trailing comma, e.g. "3,7,".
 */
public class CartCollectRequest {
    private int memberId;
    /**
     * Stored as given; building the comma-joined form is up to the caller.
     */
    private String cartIds;

    public int getMemberId() {
        return memberId;
    }

    public String getCartIds() {
        return cartIds;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public void setCartIds(String cartIds) {
        this.cartIds = cartIds;
    }
}
