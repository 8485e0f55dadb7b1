/*
 * Declares the reset screen's view callback and presenter base; onSuccess is left empty because
 * ForgotPassPresenter reacts only through handleResponse.
 */
package com.lorbenia.mqds.ui.window.password.forgot;

import com.lorbenia.mqds.ui.base.BasePresenter;
import com.lorbenia.mqds.ui.base.MvpView;

public interface ForgotPassContract {

    interface ForgotPassView extends MvpView {
        /**
         * 密码修改成功
         */
        void onPasswordReset();
    }

    abstract class ForgotPassBasePresenter extends BasePresenter<ForgotPassView> {

        @Override
        public void onSuccess(String data, String path) {
            // ignored
        }
    }
}
