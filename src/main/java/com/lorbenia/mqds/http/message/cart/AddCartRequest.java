/*
 * Carries an add-to-cart request: member, goods, an optional product and quantity, the activity
 * and the showCartData flag.
 */
package com.lorbenia.mqds.http.message.cart;

/**
 * 加入购物车请求. num and productId stay null, and so are left out, when the goods has no chosen product.
 */
public class AddCartRequest {
    private int memberId;
    private int goodsId;
    /**
     * num and productId are Integer so they can be null; the int fields are always present, as 0
     * when unset.
     */
    private Integer num;
    private Integer productId;
    /**
     * Defaults to 0 when never set, so it is sent as 0 rather than left out.
     */
    private int activityId;
    private int showCartData;

    public int getMemberId() {
        return memberId;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public Integer getNum() {
        return num;
    }

    public Integer getProductId() {
        return productId;
    }

    public int getActivityId() {
        return activityId;
    }

    public int getShowCartData() {
        return showCartData;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setNum(Integer num) {
        this.num = num;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public void setShowCartData(int showCartData) {
        this.showCartData = showCartData;
    }
}
