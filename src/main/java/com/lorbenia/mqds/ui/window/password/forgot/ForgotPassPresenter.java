/*
 * Validates the reset form and posts it to member/find-pwd, then routes the reply: code "00" tells
 * the view the reset worked, and any other code shows the server's message.
 */
package com.lorbenia.mqds.ui.window.password.forgot;

import android.text.TextUtils;

import com.lorbenia.mqds.http.message.password.forgot.ForgotPassRequest;

import qi.android.library.app.sign.PasswordSigner;
import qi.android.library.network.okhttp.BaseBean;
import qi.android.library.utils.ClickThrottle;

public class ForgotPassPresenter extends ForgotPassContract.ForgotPassBasePresenter {

    @Override
    public void handleResponse(BaseBean baseBean, String apiUrl) {
        switch (apiUrl) {
            case "member/find-pwd":
                if ("00".equals(baseBean.getCode())) {
                    view.onPasswordReset();
                } else {
                    showToast(baseBean.getMsg());
                }
                break;
            default:
                break;
        }
    }

    void resetPassword(ForgotPassRequest request) {
        // Repeated taps inside the throttle window return silently, so a double tap sends one
        // request.
        if (ClickThrottle.isRapidClick()) {
            return;
        }

        // Checks run in order and stop at the first failure, so only one toast appears; e.g. an
        // empty mobile and an empty password show only the mobile prompt.
        if (TextUtils.isEmpty(request.getMobile())) {
            showToast("请输入手机号！");
        } else if (TextUtils.isEmpty(request.getPassword())) {
            showToast("请输入密码！");
        } else if (TextUtils.isEmpty(request.getPassReconfirm())) {
            showToast("请输入确认密码！");
        } else if (!request.getPassword().equals(request.getPassReconfirm())) {
            showToast("两次密码输入不一致！");
        } else {
            // The password is replaced by its PasswordSigner form and the confirmation cleared
            // only after the equality check, which needs both plain values.
            request.setPassword(PasswordSigner.sign(request.getPassword()));
            request.setPassReconfirm(null);
            sendPost(request, "member/find-pwd", true);
        }
    }
}
