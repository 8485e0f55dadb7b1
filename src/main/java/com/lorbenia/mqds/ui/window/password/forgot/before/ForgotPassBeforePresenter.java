/*
 * Rejects empty input and sends the phone number to member/check-mobile. A "00" reply moves the
 * view to the SMS-code step. Any other code shows a fixed not-found toast, not the server message.
 */
package com.lorbenia.mqds.ui.window.password.forgot.before;

import android.text.TextUtils;

import com.lorbenia.mqds.http.message.register.CheckPhoneRequest;

import qi.android.library.network.okhttp.BaseBean;
import qi.android.library.utils.ClickThrottle;

public class ForgotPassBeforePresenter extends
        ForgotPassBeforeContract.ForgotPassBeforeBasePresenter {

    @Override
    public void handleResponse(BaseBean baseBean, String apiUrl) {
        switch (apiUrl) {
            case "member/check-mobile":
                if ("00".equals(baseBean.getCode())) {
                    view.goToSmsCode();
                } else {
                    showToast("手机号不存在,请您检查手机号！");
                }
                break;
            default:
                break;
        }
    }

    @Override
    void checkPhone(String phone) {
        // A throttled rapid tap returns before validation, so it shows no toast either.
        if (ClickThrottle.isRapidClick()) {
            return;
        }

        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号！");
        } else {
            CheckPhoneRequest request = new CheckPhoneRequest();
            request.setMobile(phone);
            sendPost(request, "member/check-mobile", true);
        }
    }
}
