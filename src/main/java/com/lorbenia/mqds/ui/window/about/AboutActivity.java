package com.lorbenia.mqds.ui.window.about;

import com.lorbenia.mqds.R;
import com.lorbenia.mqds.databinding.ActivityAboutBinding;
import com.lorbenia.mqds.ui.base.BaseDataBindingActivity;
import com.lorbenia.mqds.ui.window.web.WebViewActivity;

import qi.android.library.utils.AppUtils;

/**
 * About page: version, download code and the two agreement pages.
 */
public class AboutActivity extends BaseDataBindingActivity<ActivityAboutBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void initViews() {
        setToolbarTitle("关于我们");
        binding.setActivity(this);
        binding.tvVersion.setText(String.format(getString(R.string.about_version),
                AppUtils.getVersionName(this)));
    }

    @Override
    protected void initData() {

    }

    /**
     * 用户协议
     */
    public void openProtocol() {
        WebViewActivity.start(this, System.getProperty("mqds.host", "http://203.0.113.10/") + "mqds/protocol.html");
    }

    /**
     * 隐私政策
     */
    public void openPrivacyProtocol() {
        WebViewActivity.start(this, System.getProperty("mqds.host", "http://203.0.113.10/") + "mqds/privacy.html");
    }
}
