/*
 * Static helpers that every test class uses: startServer once per class, waitFor or idle to let
 * main-thread callbacks run, and login to reach a logged-in state through the real login screen.
 * Replies arrive on the Robolectric main looper, which runs only when idled. Both wait helpers
 * therefore alternate idling it with short sleeps.
 */
package com.lorbenia.mqds;

import android.os.Looper;

import com.lorbenia.mqds.ui.window.login.LoginActivity;

import org.robolectric.Robolectric;

import java.util.concurrent.Callable;

import qi.android.library.app.info.Info;
import shopserver.ShopServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests share: the shop's server stand-in on this machine, and waiting for the app's
 * network calls to come back to the main thread.
 */
public final class TestShop {

    /**
     * Call from @BeforeClass, before the Application is created: the app reads the server's
     * address once, in App.onCreate, and keeps it for the process.
     */
    public static void startServer() {
        // When mqds.host is already set, no server is started here and that address is used as it
        // stands.
        if (System.getProperty("mqds.host") == null) {
            ShopServer.startForApp();
        }
    }

    /** Runs the main looper until done answers true (20 s at most). */
    public static void waitFor(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        // done is checked before the first idle, so a condition that is already true returns at
        // once; the 20 s limit is wall-clock time, checked only between rounds.
        while (!done.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            // The sleep gives other threads time to post their replies between idles.
            Thread.sleep(10);
        }
    }

    /** Runs the main looper for ms milliseconds, for replies nothing waits on. */
    public static void idle(long ms) throws Exception {
        long end = System.currentTimeMillis() + ms;
        // Always lasts about ms even when everything has already arrived, so idle(3000) costs 3 s.
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /**
     * Logs in through the login screen, as the app does (the seed members' password is 123456).
     * Info keeps the user in a static field across tests, so this always starts logged out.
     */
    public static void login(String phone) throws Exception {
        // Clearing the user first means waitFor(Info::isLogin) below can pass only after this
        // login succeeds.
        Info.setUser(null);
        // setup runs create through resume, so the bound views exist before they are filled in.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.binding.etPhone.setText(phone);
        login.binding.etPassword.setText("123456");
        // ClickThrottle drops a click within 300 ms of the last one
        Thread.sleep(300);
        login.binding.btnLogin.performClick();
        // A wrong phone number or password never logs in, so it surfaces as the 20 s timeout
        // rather than as an assertion message.
        waitFor(Info::isLogin);
    }
}
