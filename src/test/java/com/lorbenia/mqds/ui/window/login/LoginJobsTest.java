/*
 * Drives the login, registration, password-reset and timed-out-sign screens under Robolectric
 * against the test server that TestShop starts once per class. Each test builds activities
 * directly, types into their bindings and clicks buttons. It then polls with TestShop.waitFor
 * until a toast, a finishing screen or the login state shows the server's answer. Screens hand off
 * through started intents: next reads the intent the previous screen sent, checks its target and
 * builds that screen from it. All tests share the static Info user and the seed member, so the
 * reset test puts the seed password back before it returns.
 */
package com.lorbenia.mqds.ui.window.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.lorbenia.mqds.R;
import com.lorbenia.mqds.TestShop;
import com.lorbenia.mqds.ui.window.account.AccountActivity;
import com.lorbenia.mqds.ui.window.account.MemberUi;
import com.lorbenia.mqds.ui.window.home.HomeActivity;
import com.lorbenia.mqds.ui.window.mine.MineFragment;
import com.lorbenia.mqds.ui.window.password.forgot.ForgotPassActivity;
import com.lorbenia.mqds.ui.window.password.forgot.before.ForgotPassBeforeActivity;
import com.lorbenia.mqds.ui.window.password.forgot.code.ForgotPassSmsCodeActivity;
import com.lorbenia.mqds.ui.window.personal.PersonalActivity;
import com.lorbenia.mqds.ui.window.register.RegisterActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Random;

import cn.smssdk.SMSSDK;
import qi.android.library.app.info.Info;
import qi.android.library.app.info.UserInfo;
import qi.android.library.widget.loading.LoadingDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Log in, register, forgot password, and a sign-in that timed out. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    /**
     * Runs before any test of the class, so every request below reaches the same running server.
     */
    @BeforeClass
    public static void server() {
        TestShop.startServer();
    }

    @Test
    public void logIn() throws Exception {
        // Starts logged out, so Info.isLogin stays false until the correct password gets through.
        Info.setUser(null);
        // the account page follows LOGIN_SUCCESS
        AccountActivity account = Robolectric.buildActivity(AccountActivity.class).setup().get();
        // Built after the account page, so that page already exists when the login result arrives.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // two requests' loading back to back show one dialog, and hiding it leaves none
        login.showLoading();
        login.showLoading();
        login.hideLoading();
        // Idling runs the pending fragment transactions, so the check sees the dialog's final
        // state rather than a queued add or remove.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(login.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof LoadingDialog));
        // An empty phone is rejected with a toast before any request is made.
        logIn(login, "", "123456");
        assertEquals("请输入手机号！", ShadowToast.getTextOfLatestToast());
        logIn(login, "13800000002", "  ");
        // A password of only blanks gets the empty-password toast; the wait gives any reply time
        // to replace that toast before the check.
        TestShop.idle(300);
        // nothing went to the server
        assertEquals("请输入密码！", ShadowToast.getTextOfLatestToast());
        // A wrong password does reach the server, and its error toast is polled for because the
        // reply is asynchronous.
        logIn(login, "13800000002", "654321x");
        TestShop.waitFor(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(Info.isLogin());

        logIn(login, "13800000002", "123456");
        // Success finishes the login screen; waiting for that first lets the checks below read the
        // member id and the result code.
        TestShop.waitFor(login::isFinishing);
        assertEquals(2, Info.getMemberId());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        // The logout row is looked up on the account page built before the login, which must react
        // to the login without being rebuilt.
        View logout = MemberUi.row(account.binding.getRoot(), R.string.acc_logout);
        TestShop.waitFor(() -> logout.getVisibility() == View.VISIBLE);
    }

    @Test
    public void registerThenLogIn() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The register-now row starts RegisterActivity, which next checks and builds.
        MemberUi.row(login.binding.getRoot(), R.string.acc_register_now).performClick();
        RegisterActivity register = next(RegisterActivity.class, login);
        // Appends an eight-digit number from 10000000 to 99999999 so each run registers a new
        // phone; for example, nextInt giving 2345678 yields 13912345678.
        String phone = "139" + (10000000 + new Random().nextInt(90000000));
        register.binding.etPhone.setText(phone);
        register.binding.btnSmsCode.performClick();
        // Runs the queued main-thread work, so the send-code toast and the disabled button are in
        // place before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("验证码已发送！", ShadowToast.getTextOfLatestToast());
        assertFalse(register.binding.btnSmsCode.isEnabled());
        // the user reads the code in the SMS
        register.binding.etSmsCode.setText(SMSSDK.issuedCode(phone));
        register.binding.etPassword.setText("123456");
        register.binding.etPasswordReconfirm.setText("123456");
        register.binding.cbLicense.setChecked(true);
        // Waits out the click throttle that follows the send-code click.
        Thread.sleep(300);
        register.binding.btnRegister.performClick();
        TestShop.waitFor(register::isFinishing);
        assertEquals("注册成功！", ShadowToast.getTextOfLatestToast());

        // Logs the new account in through TestShop to show that the server stored it under that
        // phone.
        TestShop.login(phone);
        assertEquals(phone, Info.getUser().getUname());
    }

    @Test
    public void forgotPasswordThenLogIn() throws Exception {
        // The seed member's phone; its password is changed here and set back at the end of the
        // test.
        String phone = "13800000002";
        Info.setUser(null);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.binding.tvForgotPassword.performClick();
        ForgotPassBeforeActivity before = next(ForgotPassBeforeActivity.class, login);
        // An unregistered phone comes first, so the server's not-found toast is seen before the
        // real submit.
        before.binding.etPhone.setText("13899999999");
        Thread.sleep(300);
        before.binding.btnSubmit.performClick();
        TestShop.waitFor(() -> "手机号不存在,请您检查手机号！".equals(ShadowToast.getTextOfLatestToast()));
        before.binding.etPhone.setText(phone);
        Thread.sleep(300);
        before.binding.btnSubmit.performClick();
        // A known phone finishes this screen and starts the SMS-code screen.
        TestShop.waitFor(before::isFinishing);

        ForgotPassSmsCodeActivity sms = next(ForgotPassSmsCodeActivity.class, before);
        // The SMS-code screen sends a code on start, and idling delivers its toast.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("验证码已发送！", ShadowToast.getTextOfLatestToast());
        assertFalse(sms.binding.btnResend.isEnabled());
        sms.binding.etCode.setText(SMSSDK.issuedCode(phone));
        sms.binding.btnNext.performClick();
        // The reset screen starts only after the server has checked the code, so its intent is
        // polled for.
        TestShop.waitFor(() -> shadowOf(sms).peekNextStartedActivity() != null);
        ForgotPassActivity reset = next(ForgotPassActivity.class, sms);
        assertEquals(phone, reset.getIntent().getStringExtra("PHONE"));
        setPassword(reset, "654321");
        assertEquals("密码修改成功！", ShadowToast.getTextOfLatestToast());
        // The SMS-code screen must finish as well once the reset has gone through.
        TestShop.waitFor(sms::isFinishing);

        logIn(Robolectric.buildActivity(LoginActivity.class).setup().get(), phone, "654321");
        // Logging in with the new password shows that the reset reached the server.
        TestShop.waitFor(Info::isLogin);
        // the seed password back, for the other tests
        setPassword(Robolectric.buildActivity(ForgotPassActivity.class, reset.getIntent()).setup().get(), "123456");
    }

    @Test
    public void signInTimedOutOpensLogin() throws Exception {
        // Two logins with the same phone: the token of the first is kept as stale, and the second
        // replaces it on the server.
        TestShop.login("13800000002");
        UserInfo stale = Info.getUser();
        // the member logs in again elsewhere: the old token no longer makes a valid sign
        TestShop.login("13800000002");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.navigation_mine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MineFragment mine = (MineFragment) home.getSupportFragmentManager().findFragmentById(R.id.content);
        // More than one item means the goods arrived while the current sign was still valid.
        TestShop.waitFor(() -> mine.binding.list.getAdapter().getItemCount() > 1);
        // Drops the intents started so far, so the later next call reads the login screen and not
        // an earlier one.
        shadowOf(home).clearNextStartedActivities();
        // Puts the stale token back, so the refresh below sends an outdated sign.
        Info.setUser(stale);
        Thread.sleep(300);
        MemberUi.pull(mine.binding.refreshLayout);
        // The timed-out reply logs the user out, shows the timeout toast and opens the login
        // screen.
        TestShop.waitFor(() -> !Info.isLogin());
        assertEquals(home.getString(R.string.login_timeout_msg), ShadowToast.getTextOfLatestToast());
        next(LoginActivity.class, home);

        // The same case for a screen that loads on start: PersonalActivity must finish itself when
        // its first request comes back timed out.
        TestShop.login("13800000002");
        Info.setUser(stale);
        Thread.sleep(300);
        PersonalActivity personal = Robolectric.buildActivity(PersonalActivity.class).setup().get();
        TestShop.waitFor(personal::isFinishing);
        assertFalse(Info.isLogin());
        assertEquals(home.getString(R.string.login_timeout_msg), ShadowToast.getTextOfLatestToast());
        next(LoginActivity.class, personal);
    }

    /** The screen the last one opened, built from the intent it sent. */
    private static <T extends Activity> T next(Class<T> screen, Activity from) {
        // Takes the intent off the shadow's queue, so each call consumes one start; if nothing was
        // started, intent is null and the next line throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Building from that intent passes its extras on, as a real start would.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Fills both fields and taps login; callers wait for the outcome themselves.
     */
    private static void logIn(LoginActivity login, String phone, String password) throws Exception {
        login.binding.etPhone.setText(phone);
        login.binding.etPassword.setText(password);
        // ClickThrottle drops a click within 300 ms of the last one
        Thread.sleep(300);
        login.binding.btnLogin.performClick();
    }

    /**
     * Types the same password into both fields and submits, then returns once the reset screen
     * finishes on success.
     */
    private static void setPassword(ForgotPassActivity reset, String password) throws Exception {
        reset.binding.etPassword.setText(password);
        reset.binding.etPasswordReconfirm.setText(password);
        Thread.sleep(300);
        MemberUi.row(reset.binding.getRoot(), R.string.acc_submit).performClick();
        TestShop.waitFor(reset::isFinishing);
    }
}
