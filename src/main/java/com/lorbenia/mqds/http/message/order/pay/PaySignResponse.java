/*
 * Reply carrying a single string, stored as given; nothing here checks or decodes it.
 */
package com.lorbenia.mqds.http.message.order.pay;

/**
 * 支付宝签名响应. signData is the signed order string handed to the payment service.
 */
public class PaySignResponse {
    private String signData;

    public String getSignData() {
        return signData;
    }

    public void setSignData(String signData) {
        this.signData = signData;
    }
}
