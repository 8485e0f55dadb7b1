package com.lorbenia.mqds.ui.window.register;

import android.os.CountDownTimer;
import android.text.TextUtils;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.mob.MobSDK;
import com.lorbenia.mqds.R;
import com.lorbenia.mqds.databinding.ActivityRegisterBinding;
import com.lorbenia.mqds.http.message.register.RegisterRequest;
import com.lorbenia.mqds.ui.base.BaseMVPActivity;
import com.lorbenia.mqds.ui.window.web.WebViewActivity;

/**
 * Registration: the SMS code comes from SMSSDK, the server checks it with the other fields.
 */
public class RegisterActivity extends BaseMVPActivity<ActivityRegisterBinding, RegisterPresenter>
        implements RegisterContract.RegisterView {

    private EventHandler eventHandler;
    private CodeCountDownTimer countDownTimer;
    private String phone;

    private void initSms() {
        countDownTimer = new CodeCountDownTimer();
        MobSDK.init(this, "YOUR_MOB_APP_KEY", "YOUR_MOB_APP_SECRET");

        eventHandler = new EventHandler() {
            @Override
            public void afterEvent(final int event, final int result, final Object data) {
                // SMSSDK may call back on its own thread; the views are touched on the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (result == SMSSDK.RESULT_COMPLETE) {
                            if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                                showToast("验证码已发送！");
                                binding.tvTip.setText(String.format(getString(R.string.pass_send_code), phone));
                                countDownTimer.start();
                            }
                        } else {
                            ((Throwable) data).printStackTrace();
                            showToast("验证码发送失败，请重试！");
                            binding.btnSmsCode.setClickable(true);
                            binding.btnSmsCode.setEnabled(true);
                            binding.btnSmsCode.setText(getString(R.string.get_code_again));
                        }
                    }
                });
            }
        };
        SMSSDK.registerEventHandler(eventHandler); //注册短信回调
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initViews() {
        binding.setActivity(this);
        setToolbarTitle("注册");

        initSms();
    }

    /**
     * Sends the SMS code to the phone entered.
     */
    public void sendSmsCode() {
        phone = binding.etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号！");
            return;
        }
        SMSSDK.getVerificationCode("86", phone);

        binding.btnSmsCode.setClickable(false);
        binding.btnSmsCode.setEnabled(false);
    }

    public void submitRegister() {
        RegisterRequest request = new RegisterRequest();
        request.setMobile(binding.etPhone.getText().toString().trim());
        request.setSmsCode(binding.etSmsCode.getText().toString().trim());
        request.setPassword(binding.etPassword.getText().toString().trim());
        request.setPassReconfirm(binding.etPasswordReconfirm.getText().toString().trim());
        request.setLicense(binding.cbLicense.isChecked() ? "1" : "0");

        presenter.register(request);
    }

    @Override
    public void onRegisterSuccess() {
        showToast("注册成功！");
        finish();
    }

    public void closeActivity() {
        finish();
    }

    public void openProtocol() {
        WebViewActivity.start(getContext(), System.getProperty("mqds.host", "http://203.0.113.10/") + "mqds/protocol.html");
    }

    public void openPrivacyProtocol() {
        WebViewActivity.start(getContext(), System.getProperty("mqds.host", "http://203.0.113.10/") + "mqds/privacy.html");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        SMSSDK.unregisterEventHandler(eventHandler);
    }

    private class CodeCountDownTimer extends CountDownTimer {

        private CodeCountDownTimer() {
            super(60000, 1000);
        }

        @Override
        public void onFinish() {
            binding.btnSmsCode.setClickable(true);
            binding.btnSmsCode.setEnabled(true);
            binding.btnSmsCode.setText(getString(R.string.get_code_again));
        }

        @Override
        public void onTick(long millisUntilFinished) {
            binding.btnSmsCode.setClickable(false);
            binding.btnSmsCode.setEnabled(false);
            binding.btnSmsCode.setText(String.format(getString(R.string.get_code_time),
                    millisUntilFinished / 1000));
        }
    }
}
