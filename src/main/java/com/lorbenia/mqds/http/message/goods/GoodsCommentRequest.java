/*
 * Carries the product id and the page number for fetching a page of reviews; both are ints that
 * read as 0 until set.
 */
package com.lorbenia.mqds.http.message.goods;

public class GoodsCommentRequest{
    /**
     * 商品id
     */
    private int goodsId;

    /**
     * 页码
     */
    private int page;

    public int getGoodsId(){
        return goodsId;
    }

    public int getPage(){
        return page;
    }

    public void setGoodsId(int goodsId){
        this.goodsId = goodsId;
    }

    public void setPage(int page){
        this.page = page;
    }
}
