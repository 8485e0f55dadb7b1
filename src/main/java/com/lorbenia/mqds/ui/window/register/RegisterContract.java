package com.lorbenia.mqds.ui.window.register;

import com.lorbenia.mqds.http.message.register.RegisterRequest;
import com.lorbenia.mqds.ui.base.BasePresenter;
import com.lorbenia.mqds.ui.base.MvpView;

public interface RegisterContract {

    interface RegisterView extends MvpView {
        /**
         * 注册成功
         */
        void onRegisterSuccess();
    }

    abstract class RegisterBasePresenter extends BasePresenter<RegisterView> {

        /**
         * 注册
         *
         * @param request 未签名的注册信息
         */
        abstract void register(RegisterRequest request);
    }
}
