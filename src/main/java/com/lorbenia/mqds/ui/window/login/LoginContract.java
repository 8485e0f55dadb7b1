/*
 * Login contract: the view needs only a success callback, and the presenter adds nothing to its
 * base.
 */
package com.lorbenia.mqds.ui.window.login;

import com.lorbenia.mqds.ui.base.BasePresenter;
import com.lorbenia.mqds.ui.base.MvpView;

public interface LoginContract {

  interface LoginView extends MvpView {
    void onLoginSuccess();
  }

  abstract class LoginPresenter extends BasePresenter<LoginView> {
  }
}
