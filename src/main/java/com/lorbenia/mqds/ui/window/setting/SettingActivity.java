/*
 * Settings screen that shows the app version and the combined size of the cache, files and
 * external cache folders. It also offers notification settings, cache clearing, feedback and
 * about. CacheSizeTask measures the size off the main thread, once on open and again after each
 * clear. The result is written back only if the activity still exists, and onDestroy cancels the
 * latest task.
 */
package com.lorbenia.mqds.ui.window.setting;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.provider.Settings;

import com.lorbenia.mqds.App;
import com.lorbenia.mqds.R;
import com.lorbenia.mqds.databinding.ActivitySettingBinding;
import com.lorbenia.mqds.ui.base.BaseDataBindingActivity;
import com.lorbenia.mqds.ui.window.about.AboutActivity;
import com.lorbenia.mqds.ui.window.feedback.FeedbackActivity;
import com.lorbenia.mqds.utils.CacheCleaner;

import java.io.File;
import java.lang.ref.WeakReference;

import qi.android.library.utils.AppUtils;
import qi.android.library.utils.FileUtils;

public class SettingActivity extends BaseDataBindingActivity<ActivitySettingBinding> {
    /**
     * Holds only the most recently started task, which is the one onDestroy cancels.
     */
    private CacheSizeTask cacheTask;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initViews() {
        setToolbarTitle("设置");
        // Gives the layout's binding variable this activity; the action methods below are public
        // and take no arguments, so they can be reached through it.
        binding.setActivity(this);
        binding.tvVersion.setText(AppUtils.getVersionName(this));

        cacheTask = new CacheSizeTask(this);
        cacheTask.execute();
    }

    @Override
    protected void initData() {

    }

    public void openNotificationSettings() {
        // Lollipop and later open the app's notification page with package name and uid extras.
        // KitKat gets the app details page. Older versions also get the details page, built with
        // Uri.fromParts and launched as a new task.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra("app_package", getPackageName());
            intent.putExtra("app_uid", getApplicationInfo().uid);
            startActivity(intent);
        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivity(intent);
        } else {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", getPackageName(), null));
            startActivity(intent);
        }
    }

    public void clearCache() {
        // Empties the same three folders that CacheSizeTask adds up, then measures again so the
        // shown size reflects what is left.
        CacheCleaner.clearCacheDir();
        CacheCleaner.clearFilesDir();
        CacheCleaner.clearExternalCacheDir();
        showToast("清理完成！");

        cacheTask = new CacheSizeTask(this);
        cacheTask.execute();
    }

    public void openFeedback() {
        openActivity(FeedbackActivity.class);
    }

    public void openAbout() {
        openActivity(AboutActivity.class);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // cancel(true) may interrupt the measurement, and a cancelled AsyncTask skips
        // onPostExecute, so no text is set after destruction.
        if (cacheTask != null) {
            cacheTask.cancel(true);
            cacheTask = null;
        }
    }

    private static class CacheSizeTask extends AsyncTask<Void, Void, String> {
        /**
         * Weak, so a running task does not keep a closed activity in memory.
         */
        private WeakReference<SettingActivity> activityRef;

        CacheSizeTask(SettingActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        protected String computeCacheSize(Void... param) {
            File cacheDir = App.getAppContext().getCacheDir();
            File externalCacheDir = App.getAppContext().getExternalCacheDir();
            File filesDir = App.getAppContext().getFilesDir();

            // The external cache is optional; it is counted only if it exists and adds 0
            // otherwise.
            double cacheSize = FileUtils.getFolderSize(cacheDir.getAbsolutePath(), 1);
            double externalCacheSize = 0;
            if (externalCacheDir != null && externalCacheDir.exists())
                externalCacheSize = FileUtils.getFolderSize(externalCacheDir.getAbsolutePath(), 1);
            double filesSize = FileUtils.getFolderSize(filesDir.getAbsolutePath(), 1);
            cacheSize += externalCacheSize;
            cacheSize += filesSize;

            // The sum of the three folders is cast to long and so truncated, e.g. 1536.7 becomes
            // 1536 before formatting.
            return FileUtils.formatSize((long) cacheSize);
        }

        protected void showCacheSize(String sizeString) {
            SettingActivity activity = activityRef.get();
            // Skips the update when the activity has been collected or is finishing.
            if (activity != null && !activity.isFinishing()) {
                activity.binding.tvCacheNum.setText(sizeString);
            }
        }

        @Override
        protected String doInBackground(Void... params) {
            return computeCacheSize(params);
        }

        @Override
        protected void onPostExecute(String s) {
            showCacheSize(s);
        }
    }
}
