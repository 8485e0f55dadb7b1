/*
 * Pairs the account view, which is told when logout succeeds, with an abstract presenter whose
 * logout method is package-private.
 */
package com.lorbenia.mqds.ui.window.account;

import com.lorbenia.mqds.ui.base.BasePresenter;
import com.lorbenia.mqds.ui.base.MvpView;

public interface AccountContract {

    interface AccountView extends MvpView {
        void onLogoutSuccess();
    }

    abstract class AccountPresenter extends BasePresenter<AccountView> {
        abstract void logout();
    }
}
