/*
 * Carries a member id and the cart ids to delete as one comma-joined string.
 */
package com.lorbenia.mqds.http.message.cart;

/**
 * 删除购物车商品请求. cartId is the cart ids joined with a trailing comma, e.g. "3,7,".
 */
public class CartDeleteRequest {
    private int memberId;
    /**
     * Stored as given; this class does not split or check it.
     */
    private String cartId;

    public int getMemberId() {
        return memberId;
    }

    public String getCartId() {
        return cartId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public void setCartId(String cartId) {
        this.cartId = cartId;
    }
}
