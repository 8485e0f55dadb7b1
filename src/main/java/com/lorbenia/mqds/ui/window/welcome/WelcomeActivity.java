/*
 * Launcher screen that chooses between the first-run guide and the home screen by comparing a
 * stored version code with the installed one. The guide is started for a result, and home opens
 * either directly or once the guide returns RESULT_OK; this activity then finishes.
 */
package com.lorbenia.mqds.ui.window.welcome;

import android.content.Intent;

import com.lorbenia.mqds.R;
import com.lorbenia.mqds.databinding.ActivityWelcomeBinding;
import com.lorbenia.mqds.ui.base.BaseDataBindingActivity;
import com.lorbenia.mqds.ui.window.hello.HelloActivity;
import com.lorbenia.mqds.ui.window.home.HomeActivity;

import qi.android.library.utils.AppUtils;
import qi.android.library.utils.PreferenceUtils;

/**
 * Launcher: shows the first-run guide once per version code, then opens the home screen.
 */
public class WelcomeActivity extends BaseDataBindingActivity<ActivityWelcomeBinding> {
    /**
     * Request code matched in onActivityResult to pick out the guide's answer.
     */
    private static final int REQUEST_GUIDE = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initData() {
        // HelloActivity stores the version code under the same key once the guide is done.
        if (PreferenceUtils.getInt("LAST_APP_VERSION_CODE") != AppUtils.getVersionCode(this)) {
            launchActivityForResult(HelloActivity.class, REQUEST_GUIDE);
        } else {
            openHome();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as backing out of the guide, leaves the user on this screen.
        if (requestCode == REQUEST_GUIDE && resultCode == RESULT_OK) {
            openHome();
        }
    }

    private void openHome() {
        openActivity(HomeActivity.class);
        // Finishing keeps Back on the home screen from returning to this launcher.
        finish();
    }
}
