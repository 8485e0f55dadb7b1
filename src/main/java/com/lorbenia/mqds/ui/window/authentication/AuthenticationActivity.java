/*
 * Declares an activity that shows the settings layout through an MVP base class with the generic
 * presenter type, and whose view setup is empty.
 */
package com.lorbenia.mqds.ui.window.authentication;

import com.lorbenia.mqds.R;
import com.lorbenia.mqds.databinding.ActivitySettingBinding;
import com.lorbenia.mqds.ui.base.BaseMVPActivity;

public class AuthenticationActivity extends BaseMVPActivity<ActivitySettingBinding, com.lorbenia.mqds.ui.base.MvpPresenter> implements AuthenticationView {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initViews() {

    }
}
