/*
 * Identifies a goods entry by goods id and product id, both kept as Strings rather than numbers,
 * with plain getters and setters.
 */
package com.lorbenia.mqds.http.message.web;

public class WebGoodsInfo {
    private String goodsId;
    private String productId;

    public String getGoodsId() {
        return goodsId;
    }

    public String getProductId() {
        return productId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }
}
