package com.lorbenia.mqds.http.message.order.evaluate;

/**
 * 待评价商品列表请求
 */
public class EvaluateListRequest {
    private int memberId;

    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }
}
