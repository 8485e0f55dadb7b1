/*
 * Posts the phone and the typed code to member/check-code and reports a "00" reply to the view;
 * any other reply shows the server's message.
 */
package com.lorbenia.mqds.ui.window.password.forgot.code;

import com.lorbenia.mqds.http.message.password.forgot.ForgotPassCheckCodeRequest;

import qi.android.library.network.okhttp.BaseBean;

public class ForgotPassSmsCodePresenter extends
        ForgotPassSmsCodeContract.ForgotPassSmsCodeBasePresenter {

    @Override
    public void handleResponse(BaseBean baseBean, String apiUrl) {
        switch (apiUrl) {
            case "member/check-code":
                if ("00".equals(baseBean.getCode())) {
                    view.onCodeVerified();
                } else {
                    showToast(baseBean.getMsg());
                }
                break;
            default:
                break;
        }
    }

    /**
     * 校验验证码
     *
     * @param phone 手机号
     * @param code  验证码
     */
    void checkCode(String phone, String code) {
        // Unlike the other steps there is no ClickThrottle check, so each call sends a request;
        // the activity already rejects an empty code.
        ForgotPassCheckCodeRequest request = new ForgotPassCheckCodeRequest();
        request.setMobile(phone);
        request.setValidcode(code);
        sendPost(request, "member/check-code", true);
    }
}
