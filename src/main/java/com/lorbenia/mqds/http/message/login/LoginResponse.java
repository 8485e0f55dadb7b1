/*
 * Login reply. memberId is the int id that the other request bodies send, and token and userInfo
 * are stored as received, with nothing checked here.
 */
package com.lorbenia.mqds.http.message.login;

import qi.android.library.app.info.UserInfo;

/**
 * 登录返回：会员id、token 和用户信息
 */
public class LoginResponse {
    private int memberId;
    private String token;
    private UserInfo userInfo;

    public int getMemberId() {
        return memberId;
    }

    public String getToken() {
        return token;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
