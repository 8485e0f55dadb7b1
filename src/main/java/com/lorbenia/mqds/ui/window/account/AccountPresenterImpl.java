/*
 * Sends the logout request for the stored member id and, when the base presenter reports success
 * under the same tag, tells the view. The tag passed to sendPost and the case in onSuccess must
 * stay equal.
 */
package com.lorbenia.mqds.ui.window.account;

import com.lorbenia.mqds.http.message.logout.LogoutRequest;

import qi.android.library.app.info.Info;

public class AccountPresenterImpl extends AccountContract.AccountPresenter {
    @Override
    public void onSuccess(String result, String tag) {
        // Any other tag is ignored.
        switch (tag) {
            case "member/member-logout":
                view.onLogoutSuccess();
                break;
        }
    }

    @Override
    void logout() {
        LogoutRequest request = new LogoutRequest();
        request.setMemberId(Info.getMemberId());
        sendPost(request, "member/member-logout", true);
    }
}
