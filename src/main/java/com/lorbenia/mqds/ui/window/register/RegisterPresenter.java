package com.lorbenia.mqds.ui.window.register;

import android.text.TextUtils;

import com.lorbenia.mqds.http.message.register.RegisterRequest;

import qi.android.library.app.sign.PasswordSigner;
import qi.android.library.utils.ClickThrottle;
import qi.android.library.utils.PreferenceUtils;

public class RegisterPresenter extends RegisterContract.RegisterBasePresenter {

    private String mobile;

    @Override
    public void onSuccess(String data, String path) {
        switch (path) {
            case "member/member-register":
                // The login screen fills its phone field from this key on resume.
                PreferenceUtils.putString("LAST_LOGIN_ACCOUNT", mobile);
                view.onRegisterSuccess();
                break;
            default:
                break;
        }
    }

    @Override
    void register(RegisterRequest request) {
        if (ClickThrottle.isRapidClick()) {
            return;
        }

        if (TextUtils.isEmpty(request.getMobile())) {
            showToast("请输入手机号！");
        } else if (TextUtils.isEmpty(request.getSmsCode())) {
            showToast("请输入验证码！");
        } else if (TextUtils.isEmpty(request.getPassword())) {
            showToast("请输入密码！");
        } else if (TextUtils.isEmpty(request.getPassReconfirm())) {
            showToast("请输入确认密码！");
        } else if (!request.getPassword().equals(request.getPassReconfirm())) {
            showToast("两次密码输入不一致！");
        } else if (!"1".equals(request.getLicense())) {
            showToast("请阅读并同意用户协议！");
        } else {
            // Hashed the same way as at login, so the new member can log in with it.
            request.setPassword(PasswordSigner.sign(request.getPassword()));
            request.setPassReconfirm(PasswordSigner.sign(request.getPassReconfirm()));
            mobile = request.getMobile();
            sendPost(request, "member/member-register", true);
        }
    }
}
