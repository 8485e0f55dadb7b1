/*
 * Request bean with a member id and one String that carries product ids and quantities together.
 */
package com.lorbenia.mqds.http.message.order.pay;

/**
 * <p>
 * 订单支付信息请求
 */

public class OrderPayInfoRequest {
    private int memberId;
    /**
     * The ids and counts travel as one String. Nothing here parses it or checks its format.
     */
    private String productIdAndNum;

    public int getMemberId() {
        return memberId;
    }

    public String getProductIdAndNum() {
        return productIdAndNum;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public void setProductIdAndNum(String productIdAndNum) {
        this.productIdAndNum = productIdAndNum;
    }
}
