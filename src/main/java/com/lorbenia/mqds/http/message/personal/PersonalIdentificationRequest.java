/*
 * Request body pairing a member with two image strings. Only the strings are sent, not the
 * pictures, so the images must already exist where those strings point.
 */
package com.lorbenia.mqds.http.message.personal;

/**
 * 实名认证请求：身份证正反面图片地址
 */
public class PersonalIdentificationRequest {
    private int memberId;
    private String frontImage;
    private String backImage;

    public int getMemberId() {
        return memberId;
    }

    public String getFrontImage() {
        return frontImage;
    }

    public String getBackImage() {
        return backImage;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public void setFrontImage(String frontImage) {
        this.frontImage = frontImage;
    }

    public void setBackImage(String backImage) {
        this.backImage = backImage;
    }
}
