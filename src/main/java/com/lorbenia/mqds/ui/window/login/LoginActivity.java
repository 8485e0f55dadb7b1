/*
 * Login screen: reads the trimmed phone and password from the bound fields and hands them to the
 * presenter, which validates, signs and posts them. On success it returns RESULT_OK to a caller
 * waiting for a result, posts a LOGIN_SUCCESS string on EventBus and closes.
 */
package com.lorbenia.mqds.ui.window.login;

import com.lorbenia.mqds.R;
import com.lorbenia.mqds.databinding.ActivityLoginBinding;
import com.lorbenia.mqds.ui.adapter.TextStyles;
import com.lorbenia.mqds.ui.base.BaseMVPActivity;
import com.lorbenia.mqds.ui.window.password.forgot.before.ForgotPassBeforeActivity;
import com.lorbenia.mqds.ui.window.register.RegisterActivity;
import com.lorbenia.mqds.ui.window.web.WebViewActivity;

import org.greenrobot.eventbus.EventBus;

import qi.android.library.utils.PreferenceUtils;

public class LoginActivity extends BaseMVPActivity<ActivityLoginBinding, LoginPresenterImpl>
    implements LoginContract.LoginView {

  @Override
  protected int getLayoutId() {
    return R.layout.activity_login;
  }

  @Override
  protected void initViews() {
    // Hands this activity to the layout binding so the layout can reach its public actions.
    binding.setActivity(this);
    setToolbarTitle("登录");
    TextStyles.applyUnderline(binding.tvForgotPassword);
  }

  public void login() {
    String phone = binding.etPhone.getText().toString().trim();
    String password = binding.etPassword.getText().toString().trim();

    presenter.login(phone, password);
  }

  @Override
  public void onLoginSuccess() {
    // Set before finish so a caller waiting on request code 1, such as the mine screen, sees
    // RESULT_OK.
    setResult(RESULT_OK);
    EventBus.getDefault().post("LOGIN_SUCCESS");
    finish();
  }

  public void openForgotPassword() {
    openActivity(ForgotPassBeforeActivity.class);
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Refills the phone the presenter saved on the last login attempt; this runs on every resume,
    // so it replaces whatever was typed before leaving.
    binding.etPhone.setText(PreferenceUtils.getString("LAST_LOGIN_ACCOUNT"));
  }

  public void openRegister() {
    openActivity(RegisterActivity.class);
  }

  public void openUserProtocol() {
    WebViewActivity.start(getContext(), System.getProperty("mqds.host", "http://203.0.113.10/") + "mqds/protocol.html");
  }
}
