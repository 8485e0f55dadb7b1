/*
 * Holds the WeChat Pay request fields that Gson fills from the sign response, each kept as a
 * string, with packageValue mapped to its JSON key through SerializedName.
 */
package com.lorbenia.mqds.http.message;

import com.google.gson.annotations.SerializedName;

/**
 * 微信支付签名响应: the pay-request parameters handed whole to PayUtils.startWechatPay.
 */
public class PayResponse {
    private String appid;
    private String partnerid;
    private String prepayid;
    /**
     * Sent as "package", a Java keyword.
     */
    @SerializedName("package")
    private String packageValue;
    private String noncestr;
    /**
     * Kept as a string as received, so no number conversion happens here and any value passes
     * through unchanged.
     */
    private String timestamp;
    /**
     * Passed on as received; nothing here computes or checks the signature.
     */
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }

    /**
     * The setters let the object be filled by hand as well as by Gson.
     */
    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public void setPackageValue(String packageValue) {
        this.packageValue = packageValue;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
