/*
 * Request body carrying one feedback message from a member. Every field is a plain holder: image
 * stays null when no picture is attached, memberId holds 0 until set, and nothing here checks the
 * form of the mobile number.
 */
package com.lorbenia.mqds.http.message.feedback;

/**
 * 意见反馈请求：内容、联系电话和可选的图片地址
 */
public class FeedbackRequest {
    private int memberId;
    private String content;
    private String mobile;
    private String image;

    public int getMemberId() {
        return memberId;
    }

    public String getContent() {
        return content;
    }

    public String getMobile() {
        return mobile;
    }

    public String getImage() {
        return image;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
