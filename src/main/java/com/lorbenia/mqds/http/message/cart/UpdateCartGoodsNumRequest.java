/*
 * Request body that changes one cart row: cartId picks the row, memberId its owner and num the new
 * quantity. All four fields are ints, so any field left unset holds 0.
 */
package com.lorbenia.mqds.http.message.cart;

/**
 * 修改购物车商品数量请求. productId carries the spec chosen in the cart.
 */
public class UpdateCartGoodsNumRequest {
    /**
     * Matches CartGoodsModel.cartId of the row being changed.
     */
    private int cartId;
    private int memberId;
    private int num;
    private int productId;

    public int getCartId() {
        return cartId;
    }

    public int getMemberId() {
        return memberId;
    }

    public int getNum() {
        return num;
    }

    public int getProductId() {
        return productId;
    }

    public void setCartId(int cartId) {
        this.cartId = cartId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }
}
