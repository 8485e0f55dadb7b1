/*
 * First step of password recovery. It takes the typed phone number and has the presenter check
 * that the number is registered. On success it opens the SMS-code screen with the number in the
 * "PHONE" extra.
 */
package com.lorbenia.mqds.ui.window.password.forgot.before;

import android.os.Bundle;

import com.lorbenia.mqds.R;
import com.lorbenia.mqds.databinding.ForgotPassBeforeActivityBinding;
import com.lorbenia.mqds.ui.base.BaseMVPActivity;
import com.lorbenia.mqds.ui.window.password.forgot.code.ForgotPassSmsCodeActivity;

public class ForgotPassBeforeActivity extends
        BaseMVPActivity<ForgotPassBeforeActivityBinding, ForgotPassBeforePresenter>
        implements ForgotPassBeforeContract.ForgotPassBeforeView {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forgot_pass_before;
    }

    @Override
    protected void initViews() {
        binding.setActivity(this);
        setToolbarTitle("找回密码");
    }

    public void checkPhone() {
        String phoneNumber = binding.etPhone.getText().toString().trim();
        presenter.checkPhone(phoneNumber);
    }

    @Override
    public void goToSmsCode() {
        Bundle bundle = new Bundle();
        // Rereads the field when navigating; ForgotPassSmsCodeActivity reads this same "PHONE"
        // key.
        bundle.putString("PHONE", binding.etPhone.getText().toString().trim());
        openActivity(ForgotPassSmsCodeActivity.class, bundle);
        // Finishing here means Back from the SMS-code step does not return to this screen.
        finish();
    }
}
