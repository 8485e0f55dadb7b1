/*
 * Carries the product id and the member id for a product detail request; both are ints and read as
 * 0 until set.
 */
package com.lorbenia.mqds.http.message.goods;

/**
 * 商品详情请求对象
 */
public class GoodsInfoRequest{
    private int goodsId;

    private int memberId;

    public int getGoodsId(){
        return goodsId;
    }

    public int getMemberId(){
        return memberId;
    }

    public void setGoodsId(int goodsId){
        this.goodsId = goodsId;
    }

    public void setMemberId(int memberId){
        this.memberId = memberId;
    }
}
