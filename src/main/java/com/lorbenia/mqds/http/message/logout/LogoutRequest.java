/*
 * Request body naming the member to sign out; memberId holds 0 until set.
 */
package com.lorbenia.mqds.http.message.logout;

/**
 * 退出登录请求
 */
public class LogoutRequest {
    private int memberId;

    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }
}
