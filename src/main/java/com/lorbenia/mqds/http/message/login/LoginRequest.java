/*
 * Login body. The class stores password exactly as given, so any signing must be done before
 * setPassword is called.
 */
package com.lorbenia.mqds.http.message.login;

/**
 * 登录请求：手机号和签名后的密码
 */
public class LoginRequest {
    private String mobile;
    private String password;

    public String getMobile() {
        return mobile;
    }

    public String getPassword() {
        return password;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
