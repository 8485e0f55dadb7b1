/*
 * Base activity that inflates a data-binding layout and runs a fixed set-up sequence in onCreate,
 * with hooks that subclasses fill in. It also sets up an optional toolbar and a white immersive
 * status bar, gives navigation helpers gated on login, and handles EasyPermissions callbacks. When
 * a touch lands outside the focused text field, it hides the soft keyboard. Subclasses supply the
 * layout id, initViews and initData; preInit and initPresenter are optional hooks that run between
 * binding and view set-up.
 */
package com.lorbenia.mqds.ui.base;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.gyf.barlibrary.ImmersionBar;
import com.lorbenia.mqds.R;
import com.lorbenia.mqds.ui.window.login.LoginActivity;

import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;
import qi.android.library.app.info.Info;
import qi.android.library.utils.L;
import qi.android.library.utils.ToastUtils;

public abstract class BaseDataBindingActivity<B extends ViewDataBinding> extends AppCompatActivity implements EasyPermissions.PermissionCallbacks {
    protected Toolbar toolbar;

    /**
     * Set in onCreate before any hook runs, so every hook may read it; it is null before onCreate.
     */
    public B binding;
    public Context context;
    protected ImmersionBar immersionBar;

    protected abstract int getLayoutId();

    protected abstract void initViews();

    protected abstract void initData();

    /**
     * 沉浸式状态栏
     */
    protected void initImmersionBar() {
        // Called last in onCreate, after the layout exists. A subclass may override this without
        // assigning immersionBar, because onDestroy checks the field for null.
        immersionBar = ImmersionBar.with(this);
        immersionBar.fitsSystemWindows(true)
                .statusBarColor(android.R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    /**
     * Only shows a toast and opens the login screen. It neither finishes this activity nor reports
     * back, so the caller's code after this call keeps running.
     */
    public void checkLogin() {
        if (!Info.isLogin()) {
            showToast("请先登录！");
            openActivity(LoginActivity.class);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initContext runs first and the binding right after, because the hooks read context and
        // binding and initToolbar's findViewById needs the inflated layout. The presenter is set
        // up before initViews and initData so both can use it.
        initContext();
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        preInit();
        initToolbar();
        initPresenter();
        initViews();
        initData();
        initImmersionBar();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when an overriding initImmersionBar never assigned the field.
        if (immersionBar != null) {
            immersionBar.destroy();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Layouts without R.id.toolbar are fine: the field stays null and setToolbarTitle then does
     * nothing. The action bar's own title is hidden, so titles are shown through setToolbarTitle.
     */
    private void initToolbar() {
        toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayShowTitleEnabled(false);
            }
        }
    }

    protected void initContext() {
        context = this;
    }

    /**
     * When true, dispatchTouchEvent skips only the focus-clearing and keyboard-hiding step;
     * touches are still dispatched.
     */
    public boolean touchLocked = false;

    public void showToast(int res) {
        ToastUtils.show(this, res);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    protected void preInit() {

    }

    /**
     * A null token does nothing.
     */
    protected void hideKeyboard(IBinder token) {
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (im != null) {
                im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }


    /**
     * 如果已登陆，直接跳转，否则先跳到登陆页面
     */
    public void startActivityIfLoggedIn(Class clazz) {
        if (Info.isLogin()) {
            openActivity(clazz);
        } else {
            showToast("请先登录！");
            openActivity(LoginActivity.class);
        }
    }

    public void launchActivityForResult(Class clazz, int requestCode) {
        launchActivityForResult(clazz, null, requestCode);
    }

    /**
     * 如果已登陆，直接跳转，否则先跳到登陆页面
     */
    public void startActivityIfLoggedIn(Class clazz, final Bundle bundle) {
        // When not logged in, the bundle is dropped: only the login screen opens, and clazz is not
        // started.
        if (Info.isLogin()) {
            openActivity(clazz, bundle);
        } else {
            showToast("请先登录！");
            openActivity(LoginActivity.class);
        }
    }

    public void launchActivityForResult(Class clazz, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    /**
     * Expects a TextView with id R.id.title whenever the layout has a toolbar. It also sets the
     * back icon, whose click runs onBackPressed.
     */
    protected void setToolbarTitle(String title) {
        if (toolbar != null) {
            TextView mTitle = findViewById(R.id.title);
            mTitle.setText(title);
            toolbar.setNavigationIcon(R.drawable.ic_back);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, so this runs once per gesture, before the event is passed
        // on. A tap on another EditText also clears the current one's focus here, and the normal
        // dispatch that follows can then focus the new field.
        if (!touchLocked) {
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                View v = getCurrentFocus();
                if (clearFocusOutside(v, ev)) {
                    if (v != null) {
                        hideKeyboard(v.getWindowToken());
                    }
                }
            }
        }

        boolean result = false;
        // An exception thrown while dispatching is logged, and the event is reported as not
        // handled (false).
        try {
            result = super.dispatchTouchEvent(ev);
        } catch (Exception e) {
            L.logException(e);
        }
        return result;
    }

    /**
     * Returns true and clears focus only when v is an EditText and the touch falls outside its
     * window rectangle, with the edges counted as outside. Example: an EditText at (100, 200)
     * sized 300 by 80 keeps focus for x strictly between 100 and 400 and y strictly between 200
     * and 280; a touch at x = 400 counts as outside.
     */
    protected boolean clearFocusOutside(View v, MotionEvent event) {
        boolean clear = false;
        if (v != null && v instanceof EditText) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0], top = l[1], bottom = top + v.getHeight(), right =
                    left + v.getWidth();
            if (!(event.getX() > left && event.getX() < right && event.getY() > top && event
                    .getY() < bottom)) {
                // 点击在输入框之外，清除焦点
                clear = true;
                v.clearFocus();
            }
        }
        return clear;
    }

    protected void initPresenter() {
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Denials that can still be asked again are ignored; only a permanently denied permission
        // opens the dialog that points to the app settings.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).setTitle(R.string.permissions_dialog_title).setRationale(R.string.permissions_dialog_value).build().show();
        }
    }

    public void openActivity(Class clazz) {
        openActivity(clazz, null);
    }

    /**
     * A null bundle starts clazz with no extras; both login-gated helpers and checkLogin go
     * through here.
     */
    public void openActivity(Class clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void showToast(String msg) {
        ToastUtils.show(this, msg);
    }
}
