/*
 * Carries an int member id and a String favorite id for a cancel request; an Integer taken from
 * GoodsInfoResponse.getFavoriteId must be turned into text before it is passed to setFavoriteId.
 */
package com.lorbenia.mqds.http.message.collection;

/**
 * 解除收藏请求对象
 */
public class CollectCancelRequest{
    private int memberId;

    private String favoriteId;

    public String getFavoriteId(){
        return favoriteId;
    }

    public int getMemberId(){
        return memberId;
    }

    public void setFavoriteId(String favoriteId){
        this.favoriteId = favoriteId;
    }

    public void setMemberId(int memberId){
        this.memberId = memberId;
    }
}
