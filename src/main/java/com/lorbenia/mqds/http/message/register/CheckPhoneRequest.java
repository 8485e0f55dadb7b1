/*
 * Request body carrying one mobile string, stored as given with no format check.
 */
package com.lorbenia.mqds.http.message.register;

/**
 * 校验手机号是否已注册
 */
public class CheckPhoneRequest {
    private String mobile;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
