/*
 * Contract for the SMS-code step: the view is told when the server accepts the code, and onSuccess
 * is empty because replies arrive through handleResponse.
 */
package com.lorbenia.mqds.ui.window.password.forgot.code;

import com.lorbenia.mqds.ui.base.BasePresenter;
import com.lorbenia.mqds.ui.base.MvpView;

public interface ForgotPassSmsCodeContract {

    interface ForgotPassSmsCodeView extends MvpView {
        /**
         * 验证码校验通过
         */
        void onCodeVerified();
    }

    abstract class ForgotPassSmsCodeBasePresenter extends BasePresenter<ForgotPassSmsCodeView> {

        @Override
        public void onSuccess(String data, String path) {
            // ignored
        }
    }
}
