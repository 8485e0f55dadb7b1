/*
 * Request body whose memberId is a String, unlike the int memberId of the other request bodies.
 */
package com.lorbenia.mqds.http.message.personal;

/**
 * 个人信息请求；memberId 按字符串发送
 */
public class PersonalInfoRequest {
    private String memberId;

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }
}
