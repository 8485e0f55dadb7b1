/*
 * Requests one page of a member's after-sales records; both fields are ints that stay 0 when left
 * unset.
 */
package com.lorbenia.mqds.http.message.order.sales;

public class AfterSalesRequest {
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
