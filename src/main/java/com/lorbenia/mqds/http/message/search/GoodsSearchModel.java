/*
 * Plain holder of one search result row. Besides the usual ids, name, image string and two prices,
 * it carries favoriteCount as an int and grade as a double. Nothing here rounds or bounds these
 * values, so the format string alone decides how they show.
 */
package com.lorbenia.mqds.http.message.search;

/**
 * One goods row of the search result. favoriteCount and grade fill the R.string.goods_comment
 * line.
 */
public class GoodsSearchModel {
    private int goodsId;
    private int productId;
    private String name;
    private String small;
    private double price;
    private double mktprice;
    private int favoriteCount;
    /**
     * Stored as received, e.g. 4.5, and not held to any range here.
     */
    private double grade;

    public int getFavoriteCount() {
        return favoriteCount;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public double getGrade() {
        return grade;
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

    public void setFavoriteCount(int favoriteCount) {
        this.favoriteCount = favoriteCount;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setGrade(double grade) {
        this.grade = grade;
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
