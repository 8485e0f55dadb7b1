/*
 * Carries a page number and a member id for a favorites listing request; both are ints, so an
 * unset field reads as 0 rather than null.
 */
package com.lorbenia.mqds.http.message.collection;

/**
 * 商品收藏请求对象
 */
public class GoodsCollectionRequest{
    private int page;

    private int memberId;

    public int getMemberId(){
        return memberId;
    }

    public int getPage(){
        return page;
    }

    public void setMemberId(int memberId){
        this.memberId = memberId;
    }

    public void setPage(int page){
        this.page = page;
    }
}
