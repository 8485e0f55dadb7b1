/*
 * Gathers registration input: a mobile number, an SMS code, a password with its confirmation, and
 * a license value, each held as a String behind a plain getter and setter.
 */
package com.lorbenia.mqds.http.message.register;

public class RegisterRequest {
    private String license;
    private String mobile;
    /**
     * Kept apart from password and never compared with it here, so the two values can differ when
     * this object is sent.
     */
    private String passReconfirm;
    private String password;
    private String smsCode;

    public String getLicense() {
        return license;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPassReconfirm() {
        return passReconfirm;
    }

    public String getPassword() {
        return password;
    }

    public String getSmsCode() {
        return smsCode;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPassReconfirm(String passReconfirm) {
        this.passReconfirm = passReconfirm;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }
}
