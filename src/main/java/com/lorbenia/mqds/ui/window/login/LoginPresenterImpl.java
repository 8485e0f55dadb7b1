/*
 * Validates login input and posts it, then on the matching reply stores the returned user before
 * telling the view.
 */
package com.lorbenia.mqds.ui.window.login;

import android.text.TextUtils;

import com.lorbenia.mqds.http.message.login.LoginRequest;
import com.lorbenia.mqds.http.message.login.LoginResponse;

import qi.android.library.app.info.Info;
import qi.android.library.app.info.UserInfo;
import qi.android.library.app.sign.PasswordSigner;
import qi.android.library.utils.ClickThrottle;
import qi.android.library.utils.GsonUtils;
import qi.android.library.utils.PreferenceUtils;

public class LoginPresenterImpl extends LoginContract.LoginPresenter {

  @Override
  public void onSuccess(String response, String method) {
    // Replies are routed by the method string given to sendPost; replies for other methods are
    // ignored.
    switch (method) {
      case "member/member-login": {
        LoginResponse loginResponse = GsonUtils.fromJson(response, LoginResponse.class);
        UserInfo userInfo = loginResponse.getUserInfo();
        // The member id and token arrive beside the user object, so they are copied into it before
        // it is stored.
        userInfo.setMemberId(loginResponse.getMemberId());
        userInfo.setToken(loginResponse.getToken());
        Info.setUser(userInfo);
        view.onLoginSuccess();
      }
      break;
    }
  }

  void login(String phone, String password) {
    // Returns silently when this tap comes too soon after the previous one.
    if (ClickThrottle.isRapidClick()) {
      return;
    }
    if (TextUtils.isEmpty(phone)) {
      showToast("请输入手机号！");
    } else if (TextUtils.isEmpty(password)) {
      showToast("请输入密码！");
    } else {
      LoginRequest request = new LoginRequest();
      request.setMobile(phone);
      request.setPassword(PasswordSigner.sign(password));
      // Saved before the request is sent, so the phone is kept even when the login fails.
      PreferenceUtils.putString("LAST_LOGIN_ACCOUNT", phone);
      sendPost(request, "member/member-login", true);
    }
  }
}
