/*
 * Robolectric tests that walk the member screens reached from AccountActivity, running against the
 * local server. Each test logs in through TestShop.login when the screen needs a user, builds the
 * screen by hand, and drives its bound views. It then checks toasts, the next started intent, or
 * what the server returns. Robolectric records started activities instead of launching them, so
 * opens clicks a row and asserts on the intent that click produced. Screens that load over the
 * network are waited on with TestShop.waitFor, and MemberUi supplies the row, clickable and
 * photo-picking helpers.
 */
package com.lorbenia.mqds.ui.window.account;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.lorbenia.mqds.R;
import com.lorbenia.mqds.TestShop;
import com.lorbenia.mqds.ui.window.about.AboutActivity;
import com.lorbenia.mqds.ui.window.address.AddressActivity;
import com.lorbenia.mqds.ui.window.cert.CertActivity;
import com.lorbenia.mqds.ui.window.feedback.FeedbackActivity;
import com.lorbenia.mqds.ui.window.personal.PersonalActivity;
import com.lorbenia.mqds.ui.window.setting.SettingActivity;
import com.lorbenia.mqds.ui.window.web.WebViewActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;

import qi.android.library.app.info.Info;
import qi.android.library.utils.AppUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account page, personal info, identity photos, settings, about and feedback. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    @BeforeClass
    public static void server() {
        TestShop.startServer();
    }

    @Test
    public void accountPageThenLogOut() throws Exception {
        // The page's name text is compared with Info's current user, so a login has to come first.
        TestShop.login("13800000002");
        AccountActivity account = Robolectric.buildActivity(AccountActivity.class).setup().get();
        // Idles the main looper so that anything the screen posted during setup has run before the
        // name is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Info.getUser().getNickname(), account.binding.nameText.getText().toString());
        View root = account.binding.getRoot();
        // getNextStartedActivity removes the intent it returns, so each opens call sees only the
        // screen its own click started.
        opens(account, MemberUi.clickable(account.binding.faceImage), PersonalActivity.class);
        opens(account, MemberUi.row(root, R.string.acc_my_address), AddressActivity.class);
        opens(account, MemberUi.row(root, R.string.acc_settings), SettingActivity.class);

        // The logout row opens a confirmation dialog; only its positive button logs out, and the
        // page then finishes, which the wait below relies on.
        MemberUi.row(root, R.string.acc_logout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestShop.waitFor(account::isFinishing);
        // Info is static, so this logged-out state carries into later tests; that is why each test
        // that needs a user logs in itself.
        assertFalse(Info.isLogin());
    }

    @Test
    public void personalInfoAndAvatar() throws Exception {
        TestShop.login("13800000002");
        PersonalActivity personal = openPersonal();
        // The time-based suffix makes the nickname differ between runs, so reading it back below
        // shows that the server stored this run's value.
        String nickname = "强" + System.currentTimeMillis() % 10000;
        personal.binding.etNickname.setText(nickname);
        // the sex row, then the birthday row
        personal.binding.tvLogout.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        personal.binding.tvSave.performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog counts months from 0, so month 4 is May and the row shows 1990-05-06.
        date.updateDate(1990, 4, 6);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1990-05-06", personal.binding.tvSave.getText().toString());
        MemberUi.pickPhoto(personal, MemberUi.clickable(personal.binding.ivAvatar), 1);
        // Saving goes through the action_save menu item; a successful save finishes the screen,
        // which is what the wait below watches for.
        shadowOf(personal).clickMenuItem(R.id.action_save);
        TestShop.waitFor(personal::isFinishing);
        assertEquals("个人信息修改成功！", ShadowToast.getTextOfLatestToast());

        // the server holds them: the screen opened again shows them
        PersonalActivity again = openPersonal();
        assertEquals(nickname, again.binding.etNickname.getText().toString());
        assertEquals(again.getString(R.string.sex_female), again.binding.tvLogout.getText().toString());
        assertEquals("1990-05-06", again.binding.tvSave.getText().toString());
        // The stored avatar URL must lie under mqds/upload/ on the same host the app was given.
        assertTrue(Info.getUser().getFace().startsWith(System.getProperty("mqds.host") + "mqds/upload/"));
    }

    @Test
    public void identityPhotosAreSubmitted() throws Exception {
        TestShop.login("13800000002");
        CertActivity cert = Robolectric.buildActivity(CertActivity.class).setup().get();
        // Submitting before any photo is chosen must only raise the prompt toast checked next.
        cert.binding.textViewOne.performClick();
        assertEquals("请上传身份证正面照片！", ShadowToast.getTextOfLatestToast());
        // the camera only: item 0
        MemberUi.pickPhoto(cert, cert.binding.imageViewOne, 0);
        MemberUi.pickPhoto(cert, cert.binding.textViewSix, 0);
        cert.binding.textViewOne.performClick();
        // Success is judged by tvCertSuccess becoming visible, since the submit reply comes back
        // asynchronously.
        TestShop.waitFor(() -> cert.binding.tvCertSuccess.getVisibility() == View.VISIBLE);
        assertEquals("提交成功！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void settings() throws Exception {
        AccountActivity account = Robolectric.buildActivity(AccountActivity.class).setup().get();
        File junk = new File(account.getCacheDir(), "junk");
        // A 4096-byte file in the cache directory ensures the cache is not empty, so the size
        // shown before clearing must differ from the size shown after.
        Files.write(junk.toPath(), new byte[4096]);
        MemberUi.row(account.binding.getRoot(), R.string.acc_settings).performClick();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class,
                shadowOf(account).getNextStartedActivity()).setup().get();
        assertEquals(AppUtils.getVersionName(setting), setting.binding.tvVersion.getText().toString());
        // The cache size is filled in asynchronously, so the test waits for it before reading it.
        TestShop.waitFor(() -> setting.binding.tvCacheNum.getText().length() > 0);
        String full = setting.binding.tvCacheNum.getText().toString();
        MemberUi.clickable(setting.binding.tvCacheNum).performClick();
        // The toast and the file's removal are checked right after the click with no wait, while
        // the size text is only awaited afterwards.
        assertEquals("清理完成！", ShadowToast.getTextOfLatestToast());
        assertFalse(junk.exists());
        TestShop.waitFor(() -> !full.equals(setting.binding.tvCacheNum.getText().toString()));

        View root = setting.binding.getRoot();
        MemberUi.row(root, R.string.acc_notification_settings).performClick();
        Intent notifications = shadowOf(setting).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, notifications.getAction());
        // The notification settings intent must carry this app's package name under the
        // app_package extra.
        assertEquals(setting.getPackageName(), notifications.getStringExtra("app_package"));
        opens(setting, MemberUi.row(root, R.string.acc_about), AboutActivity.class);
        opens(setting, MemberUi.row(root, R.string.acc_feedback), FeedbackActivity.class);
    }

    @Test
    public void aboutAndFeedback() throws Exception {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals(about.getString(R.string.about_version, AppUtils.getVersionName(about)), about.binding.tvVersion.getText().toString());
        // rows and pages are parallel arrays: row i must open a WebViewActivity whose WEB_URL is
        // the host, then mqds/, then pages[i].
        int[] rows = {R.string.acc_user_agreement, R.string.acc_privacy_policy};
        String[] pages = {"protocol.html", "privacy.html"};
        for (int i = 0; i < rows.length; i++) {
            String url = opens(about, MemberUi.row(about.binding.getRoot(), rows[i]), WebViewActivity.class).getStringExtra("WEB_URL");
            assertEquals(System.getProperty("mqds.host") + "mqds/" + pages[i], url);
            // Opening the URL directly checks that the page exists on the server, not only that
            // the address is built correctly.
            assertEquals(200, ((HttpURLConnection) new URL(url).openConnection()).getResponseCode());
        }

        // Switches to another member; login clears the previous user first.
        TestShop.login("13800000001");
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        feedback.binding.etContent.setText("图片加载太慢");
        // The counter must report 6 for the six characters just entered.
        assertEquals(feedback.getString(R.string.feedback_content_num, 6), feedback.binding.tvContentNum.getText().toString());
        feedback.binding.etPhone.setText("13800000001");
        MemberUi.pickPhoto(feedback, feedback.binding.feedbackImage, 1);
        // a camera answer with neither its photo nor data, as after the screen was recreated
        shadowOf(feedback).callOnActivityResult(6023, Activity.RESULT_OK, null);
        // Waits out ClickThrottle's 300 ms window, so the submit click is not dropped after the
        // clicks made while picking the photo.
        Thread.sleep(300);
        feedback.binding.tvSubmit.performClick();
        TestShop.waitFor(feedback::isFinishing);
        assertEquals("提交成功，感谢您的反馈！", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Asserts on the component's class name, so if the click started nothing, reading the
     * component throws a NullPointerException.
     */
    private static Intent opens(Activity from, View row, Class<?> screen) {
        row.performClick();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static PersonalActivity openPersonal() throws Exception {
        PersonalActivity personal = Robolectric.buildActivity(PersonalActivity.class).setup().get();
        // The birthday row is filled from the server's data, so non-empty text there means the
        // user's details have arrived.
        TestShop.waitFor(() -> personal.binding.tvSave.getText().length() > 0);
        return personal;
    }
}
