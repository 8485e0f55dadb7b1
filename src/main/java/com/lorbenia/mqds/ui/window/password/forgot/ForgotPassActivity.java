/*
 * Last step of password recovery. It reads the phone number from the "PHONE" extra set by the
 * SMS-code screen, collects the new password twice and hands a ForgotPassRequest to the presenter,
 * which validates it and posts it. When the presenter reports success, this screen closes and
 * posts an EventBus string so the SMS-code screen closes too.
 */
package com.lorbenia.mqds.ui.window.password.forgot;

import com.lorbenia.mqds.R;
import com.lorbenia.mqds.databinding.ForgotPassActivityBinding;
import com.lorbenia.mqds.http.message.password.forgot.ForgotPassRequest;
import com.lorbenia.mqds.ui.base.BaseMVPActivity;

import org.greenrobot.eventbus.EventBus;

public class ForgotPassActivity extends BaseMVPActivity<ForgotPassActivityBinding, ForgotPassPresenter>
        implements ForgotPassContract.ForgotPassView {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forgot_pass;
    }

    @Override
    protected void initViews() {
        binding.setActivity(this);
        setToolbarTitle("密码重置");
    }

    @Override
    public void onPasswordReset() {
        showToast("密码修改成功！");
        finish();

        // ForgotPassSmsCodeActivity finishes when it receives this exact string, so changing the
        // text breaks that link.
        EventBus.getDefault().post("CHANGE_PASSWORD_SUCCESS");
    }

    public void submitPassword() {
        String mobile = getIntent().getStringExtra("PHONE");
        String password = binding.etPassword.getText().toString().trim();
        String passReconfirm = binding.etPasswordReconfirm.getText().toString().trim();

        ForgotPassRequest request = new ForgotPassRequest();
        request.setMobile(mobile);
        request.setPassword(password);
        request.setPassReconfirm(passReconfirm);

        presenter.resetPassword(request);
    }
}
