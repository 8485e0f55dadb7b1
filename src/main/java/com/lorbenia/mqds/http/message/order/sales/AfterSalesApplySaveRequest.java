/*
 * Carries the fields of an after-sales submission for one order: the member, the items, the
 * amount, the reason and description, an image, and the account and payment name for the return.
 * It is a plain mutable holder, and nothing here checks the fields or links them to each other.
 */
package com.lorbenia.mqds.http.message.order.sales;

public class AfterSalesApplySaveRequest {
    private String image;
    /**
     * Item ids travel as one String rather than a list, so any separator format is left to the
     * code that fills and reads it.
     */
    private String itemIds;
    /**
     * Primitive ints default to 0 when never set, so an unset member or order id cannot be told
     * apart from an explicit 0.
     */
    private int memberId;
    private int orderId;
    private String paymentName;
    private String sellbackAccount;
    private String sellbackDescribe;
    /**
     * Held as a double, so amounts are binary floating point and a value such as 0.1 is not stored
     * exactly; unset, it is 0.0.
     */
    private double sellbackMoeny;
    private String sellbackReason;

    public String getImage() {
        return image;
    }

    public String getItemIds() {
        return itemIds;
    }

    public int getMemberId() {
        return memberId;
    }

    public int getOrderId() {
        return orderId;
    }

    public String getPaymentName() {
        return paymentName;
    }

    public String getSellbackAccount() {
        return sellbackAccount;
    }

    public String getSellbackDescribe() {
        return sellbackDescribe;
    }

    public double getSellbackMoeny() {
        return sellbackMoeny;
    }

    public String getSellbackReason() {
        return sellbackReason;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setItemIds(String itemIds) {
        this.itemIds = itemIds;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public void setPaymentName(String paymentName) {
        this.paymentName = paymentName;
    }

    public void setSellbackAccount(String sellbackAccount) {
        this.sellbackAccount = sellbackAccount;
    }

    public void setSellbackDescribe(String sellbackDescribe) {
        this.sellbackDescribe = sellbackDescribe;
    }

    public void setSellbackMoeny(double sellbackMoeny) {
        this.sellbackMoeny = sellbackMoeny;
    }

    public void setSellbackReason(String sellbackReason) {
        this.sellbackReason = sellbackReason;
    }
}
