/*
 * Account screen that binds the stored user to its layout and offers handlers for the personal,
 * address and settings screens and for logout. It listens on the default EventBus for string
 * messages to rebind the user, registering in initViews and unregistering in onDestroy. After the
 * logout dialog is confirmed, the presenter sends the request, and on success the stored user is
 * replaced by an empty one, a logout message is posted and the screen finishes.
 */
package com.lorbenia.mqds.ui.window.account;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;

import com.lorbenia.mqds.R;
import com.lorbenia.mqds.databinding.ActivityAccountBinding;
import com.lorbenia.mqds.ui.base.BaseMVPActivity;
import com.lorbenia.mqds.ui.window.address.AddressActivity;
import com.lorbenia.mqds.ui.window.personal.PersonalActivity;
import com.lorbenia.mqds.ui.window.setting.SettingActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import qi.android.library.app.info.Info;
import qi.android.library.app.info.UserInfo;

public class AccountActivity extends BaseMVPActivity<ActivityAccountBinding, AccountPresenterImpl> implements AccountContract.AccountView {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_account;
    }

    @Override
    protected void initViews() {
        setToolbarTitle("\u8bbe\u7f6e");
        binding.setActivity(this);
        binding.setUserInfo(Info.getUser());
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventBusMsg(String msg) {
        // Both the update and login messages rebind the user the same way; any other string is
        // ignored.
        if ("UPDATE_USER_INFO".equals(msg)) {
            binding.setUserInfo(Info.getUser());
        } else if ("LOGIN_SUCCESS".equals(msg)) {
            binding.setUserInfo(Info.getUser());
        }
    }

    /**
     * Personal and address go through the login check, while settings opens either way.
     */
    public void openPersonal() {
        startActivityIfLoggedIn(PersonalActivity.class);
    }

    public void openAddress() {
        startActivityIfLoggedIn(AddressActivity.class);
    }

    public void openSettings() {
        openActivity(SettingActivity.class);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void showLogoutDialog() {
        new AlertDialog.Builder(getContext(), R.style.Dialog)
                .setMessage("\u786e\u5b9a\u9000\u51fa\u767b\u5f55\uff1f")
                .setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        presenter.logout();
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    @Override
    public void onLogoutSuccess() {
        // The user is cleared before the post, so subscribers that read Info while handling the
        // message get the empty user.
        Info.setUser(new UserInfo());
        EventBus.getDefault().post("LOGOUT_SUCCESS");
        finish();
    }
}
