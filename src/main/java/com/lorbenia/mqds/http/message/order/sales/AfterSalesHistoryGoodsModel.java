/*
 * Plain holder of one goods line inside an after-sales record. Unlike the other goods models, it
 * names its display fields goodsName and goodsImage rather than name and small.
 */
package com.lorbenia.mqds.http.message.order.sales;

/**
 * 售后记录中的商品
 */
public class AfterSalesHistoryGoodsModel {
    /**
     * itemId is the only field naming the line itself; goodsId and productId name the goods.
     */
    private int itemId;
    private int goodsId;
    private int productId;
    private String goodsName;
    private String goodsImage;
    /**
     * shipNum and price are kept apart, and nothing here multiplies them, so any total such as 2 ×
     * 15.0 = 30.0 is the caller's.
     */
    private int shipNum;
    private double price;

    public int getItemId() {
        return itemId;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public int getProductId() {
        return productId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsImage() {
        return goodsImage;
    }

    public int getShipNum() {
        return shipNum;
    }

    public double getPrice() {
        return price;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsImage(String goodsImage) {
        this.goodsImage = goodsImage;
    }

    public void setShipNum(int shipNum) {
        this.shipNum = shipNum;
    }

    public void setPrice(double price) {
        this.price = price;
    }
}
