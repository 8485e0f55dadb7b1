/*
 * Second step of password recovery. It sends an SMS verification code through SMSSDK to the number
 * from the "PHONE" extra and runs a 60-second countdown on the resend button. On submit it has the
 * presenter check the typed code with the server, then opens ForgotPassActivity. It registers with
 * SMSSDK and EventBus during setup and unregisters both in onDestroy. It stays open under the
 * reset screen and closes itself when that screen posts the password-changed string.
 */
package com.lorbenia.mqds.ui.window.password.forgot.code;

import android.os.Bundle;
import android.os.CountDownTimer;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.mob.MobSDK;
import com.lorbenia.mqds.R;
import com.lorbenia.mqds.databinding.ForgotPassSmsCodeActivityBinding;
import com.lorbenia.mqds.ui.base.BaseMVPActivity;
import com.lorbenia.mqds.ui.window.password.forgot.ForgotPassActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ForgotPassSmsCodeActivity extends
        BaseMVPActivity<ForgotPassSmsCodeActivityBinding, ForgotPassSmsCodePresenter>
        implements ForgotPassSmsCodeContract.ForgotPassSmsCodeView {

    /**
     * Kept as a field so onDestroy unregisters the same handler instance that was registered.
     */
    private EventHandler eventHandler;
    private CodeCountDownTimer countDownTimer;
    private String phone;

    /**
     * Creates the countdown timer and registers the SMS callback; sendSmsCode needs both in place
     * before its outcome can reach the resend button.
     */
    private void initSms() {
        countDownTimer = new CodeCountDownTimer();
        MobSDK.init(this, "YOUR_MOB_APP_KEY", "YOUR_MOB_APP_SECRET");

        eventHandler = new EventHandler() {
            @Override
            public void afterEvent(int event, int result, Object data) {
                // Only a completed code request starts the countdown; a completed event of any
                // other type changes nothing.
                if (result == SMSSDK.RESULT_COMPLETE) {
                    if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                        showToast("验证码已发送！");
                        countDownTimer.start();
                    }
                } else {
                    ((Throwable) data).printStackTrace();
                    // Any non-complete result lands here, whatever the event type.
                    showToast("验证码发送失败，请重试！");

                    // The button that sendSmsCode disabled is re-enabled at once; View.post runs
                    // the change on the UI thread.
                    binding.btnResend.post(new Runnable() {
                        @Override
                        public void run() {
                            binding.btnResend.setClickable(true);
                            binding.btnResend.setEnabled(true);
                            binding.btnResend.setText(getString(R.string.get_code_again));
                        }
                    });
                }
            }
        };
        SMSSDK.registerEventHandler(eventHandler); //注册短信回调
    }

    /**
     * Receives every String posted on the default EventBus, on the main thread; only the
     * password-changed string closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changePassFinish(String event) {
        if ("CHANGE_PASSWORD_SUCCESS".equals(event)) {
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forgot_pass_sms_code;
    }

    @Override
    protected void initViews() {
        EventBus.getDefault().register(this);

        binding.setActivity(this);
        setToolbarTitle("找回密码");

        initSms();
    }

    @Override
    protected void initData() {
        // The same value feeds the tip text, every send and the code check; it is null if the
        // extra is absent.
        phone = getIntent().getStringExtra("PHONE");
        binding.tvPhoneTip.setText(String.format(getString(R.string.pass_send_code),
                phone));

        sendSmsCode();
    }

    /**
     * Disables the resend button at once so it can't be pressed again before the callback either
     * starts the countdown or re-enables it.
     */
    public void sendSmsCode() {
        // Every number is sent with country code "86".
        SMSSDK.getVerificationCode("86", phone);

        binding.btnResend.setClickable(false);
        binding.btnResend.setEnabled(false);
    }

    public void verifyCode() {
        String code = binding.etCode.getText().toString().trim();
        // Empty input after trimming is caught here; the presenter does no validation of its own.
        if (code.length() <= 0) {
            showToast("请输入验证码！");
        } else {
            presenter.checkCode(phone, code);
        }
    }

    @Override
    public void onCodeVerified() {
        Bundle bundle = new Bundle();
        bundle.putString("PHONE", phone);
        // This screen is not finished here; it closes on the password-changed event, so Back from
        // the reset screen returns to it.
        openActivity(ForgotPassActivity.class, bundle);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelled so no further ticks touch the binding after destruction.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        SMSSDK.unregisterEventHandler(eventHandler);
        EventBus.getDefault().unregister(this);
    }

    private class CodeCountDownTimer extends CountDownTimer {

        private CodeCountDownTimer() {
            // 60000 ms in total, one tick every 1000 ms; onTick shows whole seconds left, e.g.
            // 45300 ms shows 45.
            super(60000, 1000);
        }

        @Override
        public void onFinish() {
            binding.btnResend.setClickable(true);
            binding.btnResend.setEnabled(true);
            binding.btnResend.setText(getString(R.string.get_code_again));
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Disabled on every tick as well as in sendSmsCode, so the button stays off for the
            // whole run.
            binding.btnResend.setClickable(false);
            binding.btnResend.setEnabled(false);
            binding.btnResend.setText(String.format(getString(R.string.get_code_time),
                    millisUntilFinished / 1000));
        }
    }
}
