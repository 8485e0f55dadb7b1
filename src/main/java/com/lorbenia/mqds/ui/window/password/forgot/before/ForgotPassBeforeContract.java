/*
 * Contract for the phone-check step: the view needs only a navigation callback and the presenter
 * must implement checkPhone; onSuccess is empty because replies are handled in handleResponse.
 */
package com.lorbenia.mqds.ui.window.password.forgot.before;

import com.lorbenia.mqds.ui.base.BasePresenter;
import com.lorbenia.mqds.ui.base.MvpView;

public interface ForgotPassBeforeContract {

    interface ForgotPassBeforeView extends MvpView {
        /**
         * 跳转下一步
         */
        void goToSmsCode();
    }

    abstract class ForgotPassBeforeBasePresenter extends BasePresenter<ForgotPassBeforeView> {

        /**
         * 校验手机号是否存在
         *
         * @param phone 手机号
         */
        abstract void checkPhone(String phone);

        @Override
        public void onSuccess(String data, String path) {
            // ignored
        }
    }
}
