/*
 * Represents one entry of an after-sales history list as an observable data-binding model. Most
 * fields are plain values that a layout reads once. Only showDetail is @Bindable and notifies
 * observers when set, so a bound view can react to toggling it without rebinding the whole entry.
 */
package com.lorbenia.mqds.http.message.order.sales;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import java.util.List;

public class AfterSalesHistoryModel extends BaseObservable {
    private double applyAlltotal;
    private List<AfterSalesHistoryGoodsModel> goodsList;
    private String image;
    private int orderId;
    private String ordersn;
    private String reason;
    private String refundWay;
    private long regtime;
    private String remark;
    private String returnAccount;
    /**
     * Only this field is observable; changes to the others go unnoticed, so setting them after
     * binding does not refresh a view until it is bound again.
     */
    private boolean showDetail;

    public double getApplyAlltotal() {
        return applyAlltotal;
    }

    public List<AfterSalesHistoryGoodsModel> getGoodsList() {
        return goodsList;
    }

    public String getImage() {
        return image;
    }

    public int getOrderId() {
        return orderId;
    }

    public String getOrdersn() {
        return ordersn;
    }

    public String getReason() {
        return reason;
    }

    public String getRefundWay() {
        return refundWay;
    }

    public long getRegtime() {
        return regtime;
    }

    public String getRemark() {
        return remark;
    }

    public String getReturnAccount() {
        return returnAccount;
    }

    @Bindable
    public boolean isShowDetail() {
        return showDetail;
    }

    public void setApplyAlltotal(double applyAlltotal) {
        this.applyAlltotal = applyAlltotal;
    }

    public void setGoodsList(List<AfterSalesHistoryGoodsModel> goodsList) {
        this.goodsList = goodsList;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public void setOrdersn(String ordersn) {
        this.ordersn = ordersn;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setRefundWay(String refundWay) {
        this.refundWay = refundWay;
    }

    public void setRegtime(long regtime) {
        this.regtime = regtime;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setReturnAccount(String returnAccount) {
        this.returnAccount = returnAccount;
    }

    public void setShowDetail(boolean showDetail) {
        // The field is assigned before notifying, so observers that call isShowDetail during the
        // notification read the new value; the notification fires even when the value did not
        // change.
        this.showDetail = showDetail;
        // generated binding id of the showDetail property
        notifyPropertyChanged(17);
    }
}
