/*
 * Pairs a mobile number with the verification code entered for it, as a mutable holder that checks
 * neither value nor its format.
 */
package com.lorbenia.mqds.http.message.password.forgot;

public class ForgotPassCheckCodeRequest {
    private String mobile;
    private String validcode;

    public String getMobile() {
        return mobile;
    }

    public String getValidcode() {
        return validcode;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setValidcode(String validcode) {
        this.validcode = validcode;
    }
}
