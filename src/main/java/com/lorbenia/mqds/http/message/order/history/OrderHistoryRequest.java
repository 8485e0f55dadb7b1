/*
 * Carries the member id, page number and optional status filter for an order history query, as a
 * plain getter/setter bean.
 */
package com.lorbenia.mqds.http.message.order.history;

/**
 * 我的订单请求
 */

public class OrderHistoryRequest {
    private int memberId;
    private int page;
    /**
     * Boxed Integer, so it stays null when no status is set. memberId and page are primitives and
     * default to 0.
     */
    private Integer status;

    public int getMemberId() {
        return memberId;
    }

    public int getPage() {
        return page;
    }

    public Integer getStatus() {
        return status;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
