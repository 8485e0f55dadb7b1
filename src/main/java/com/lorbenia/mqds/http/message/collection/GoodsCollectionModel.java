/*
 * One favourite entry as listed back to the member. It joins the entry's own favoriteId with the
 * goods fields it points at (goodsId, productId, name, small, price). The class only stores
 * values, so nothing is checked or defaulted beyond Java's 0 for numbers and null for strings.
 */
package com.lorbenia.mqds.http.message.collection;

/**
 * 收藏商品对象. favoriteId identifies the favourite for cancelling it.
 */
public class GoodsCollectionModel{
    private int favoriteId;
    private int goodsId;
    private int productId;
    private String name;
    private String small;
    private double price;

    public int getFavoriteId(){
        return favoriteId;
    }

    public int getGoodsId(){
        return goodsId;
    }

    public String getName(){
        return name;
    }

    public double getPrice(){
        return price;
    }

    public int getProductId(){
        return productId;
    }

    public String getSmall(){
        return small;
    }

    public void setFavoriteId(int favoriteId){
        this.favoriteId = favoriteId;
    }

    public void setGoodsId(int goodsId){
        this.goodsId = goodsId;
    }

    public void setName(String name){
        this.name = name;
    }

    public void setPrice(double price){
        this.price = price;
    }

    public void setProductId(int productId){
        this.productId = productId;
    }

    public void setSmall(String small){
        this.small = small;
    }
}
