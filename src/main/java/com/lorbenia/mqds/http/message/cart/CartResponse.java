/*
 * Top-level reply of the cart list. It pairs the cart rows, which carry their own code and msg in
 * CartGoodsResponse, with a list of RecommendGoodsModel; either part is null until set.
 */
package com.lorbenia.mqds.http.message.cart;

import com.lorbenia.mqds.http.message.recommend.RecommendGoodsModel;

import java.util.List;

/**
 * 购物车列表响应: the cart rows and a page of recommended goods.
 */
public class CartResponse {
    private CartGoodsResponse cartList;
    private List<RecommendGoodsModel> recList;

    public CartGoodsResponse getCartList() {
        return cartList;
    }

    public List<RecommendGoodsModel> getRecList() {
        return recList;
    }

    public void setCartList(CartGoodsResponse cartList) {
        this.cartList = cartList;
    }

    public void setRecList(List<RecommendGoodsModel> recList) {
        this.recList = recList;
    }
}
