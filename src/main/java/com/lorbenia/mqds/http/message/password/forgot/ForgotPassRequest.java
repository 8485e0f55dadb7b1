/*
 * Carries a mobile number with a new password and its repeated entry; nothing here compares the
 * two passwords, so any match check has to happen outside this holder.
 */
package com.lorbenia.mqds.http.message.password.forgot;

public class ForgotPassRequest {
    private String mobile;
    private String passReconfirm;
    private String password;

    public String getMobile() {
        return mobile;
    }

    public String getPassReconfirm() {
        return passReconfirm;
    }

    public String getPassword() {
        return password;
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
}
