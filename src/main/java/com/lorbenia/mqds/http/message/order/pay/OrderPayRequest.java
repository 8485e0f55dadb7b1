/*
 * Request to place an order: the address, optional bonus and receipt ids, member, combined
 * product/quantity text, remark, shipping day text and a type id. Optional choices use boxed
 * Integer so that "not chosen" can be null.
 */
package com.lorbenia.mqds.http.message.order.pay;

/**
 * <p>
 * 订单支付请求
 */

public class OrderPayRequest {
    /**
     * A primitive, so a request built without setting it carries 0 rather than null.
     */
    private int addrId;
    /**
     * Null means no bonus was chosen. The value 0 is a separate, non-null state.
     */
    private Integer bonusId;
    private int memberId;
    /**
     * The same combined text format as in OrderPayInfoRequest. It is not parsed here.
     */
    private String productIdAndNum;
    /**
     * Boxed like bonusId, so it can be left null.
     */
    private Integer receiptId;
    private String remark;
    /**
     * Free text. No date parsing or validation happens in this class.
     */
    private String shipDay;
    /**
     * An unchecked int that defaults to 0 when never set.
     */
    private int typeId;

    public int getAddrId() {
        return addrId;
    }

    public Integer getBonusId() {
        return bonusId;
    }

    public int getMemberId() {
        return memberId;
    }

    public String getProductIdAndNum() {
        return productIdAndNum;
    }

    public Integer getReceiptId() {
        return receiptId;
    }

    public String getRemark() {
        return remark;
    }

    public String getShipDay() {
        return shipDay;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setAddrId(int addrId) {
        this.addrId = addrId;
    }

    public void setBonusId(Integer bonusId) {
        this.bonusId = bonusId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public void setProductIdAndNum(String productIdAndNum) {
        this.productIdAndNum = productIdAndNum;
    }

    public void setReceiptId(Integer receiptId) {
        this.receiptId = receiptId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setShipDay(String shipDay) {
        this.shipDay = shipDay;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }
}
