/*
 * Describes one payment option: a name, an image and an id, plus a check flag that data binding
 * can watch. Only the check flag triggers change notification.
 */
package com.lorbenia.mqds.http.message.order.pay;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

/**
 * <p>
 * 支付方式
 */

public class PayType extends BaseObservable{
    private boolean check;
    private String name;
    private String payImg;
    private int paymentId;

    public String getName() {
        return name;
    }

    public String getPayImg() {
        return payImg;
    }

    public int getPaymentId() {
        return paymentId;
    }

    @Bindable
    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
        // notifyChange signals that every property may have changed, so bound views refresh after
        // a check toggle. The other setters make no such call, so changing name, payImg or
        // paymentId after binding does not refresh the view by itself.
        notifyChange();
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPayImg(String payImg) {
        this.payImg = payImg;
    }

    public void setPaymentId(int paymentId) {
        this.paymentId = paymentId;
    }
}
