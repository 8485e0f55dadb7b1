/*
 * One recommended goods, as listed beside the cart rows in CartResponse. It is Serializable with
 * only primitive and String fields, so Java's default form covers it. Nothing here compares price
 * with mktprice, so a mktprice below price is stored as given.
 */
package com.lorbenia.mqds.http.message.recommend;

import java.io.Serializable;

/**
 * 推荐商品. small is the image url; productId is 0 for goods with specs to choose.
 */
public class RecommendGoodsModel implements Serializable {
    private int goodsId;
    private int productId;
    private String name;
    private String small;
    private double price;
    private double mktprice;

    public int getGoodsId() {
        return goodsId;
    }

    public double getMktprice() {
        return mktprice;
    }

    public String getName() {
        return name;
    }

    public double getPrice() {
        return price;
    }

    public int getProductId() {
        return productId;
    }

    public String getSmall() {
        return small;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setMktprice(double mktprice) {
        this.mktprice = mktprice;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setSmall(String small) {
        this.small = small;
    }
}
