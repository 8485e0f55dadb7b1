/*
 * Request body that adds one goods to a member's favourites, named by memberId and goodsId; both
 * are ints and hold 0 when unset.
 */
package com.lorbenia.mqds.http.message.collection;

/**
 * 添加收藏请求对象
 */
public class CollectAddRequest{
    private int memberId;

    private int goodsId;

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
