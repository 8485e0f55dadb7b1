/*
 * Asks for one page of recommended goods for a member; unset fields stay 0 because both are
 * primitive ints.
 */
package com.lorbenia.mqds.http.message.recommend;

public class RecommendGoodsRequest {
    private int memberId;
    private int page;

    public int getMemberId() {
        return memberId;
    }

    public int getPage() {
        return page;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
