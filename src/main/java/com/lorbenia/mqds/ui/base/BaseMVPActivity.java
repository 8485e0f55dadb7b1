/*
 * Adds a presenter to BaseDataBindingActivity: its class is read from the subclass's type
 * arguments, created by reflection, attached to this activity as its MvpView and detached on
 * destroy. It also implements the view side of that contract, with one tracked loading dialog and
 * a login-timeout path that clears the user and moves to the login screen.
 */
package com.lorbenia.mqds.ui.base;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.support.v4.app.FragmentTransaction;

import com.lorbenia.mqds.R;
import com.lorbenia.mqds.ui.window.login.LoginActivity;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import qi.android.library.app.info.Info;
import qi.android.library.utils.ClickThrottle;
import qi.android.library.utils.L;
import qi.android.library.widget.loading.LoadingDialog;

public abstract class BaseMVPActivity<B extends ViewDataBinding, P extends MvpPresenter> extends BaseDataBindingActivity<B> implements MvpView {
    public P presenter;

    private LoadingDialog loadingDialog;



    @Override
    protected void initPresenter() {
        // Reads only the direct superclass, so the runtime class must extend BaseMVPActivity with
        // explicit type arguments, and index 1 is P. Example: XActivity extends
        // BaseMVPActivity<XBinding, XPresenter> yields XPresenter.
        Type t = this.getClass().getGenericSuperclass();
        if (t instanceof ParameterizedType) {
            ParameterizedType type = (ParameterizedType) t;
            if (type.getActualTypeArguments().length > 0) {
                Class<Object> clazz = (Class<Object>) type.getActualTypeArguments()[1];
                // P needs an accessible no-argument constructor. If creation fails, the error is
                // logged, presenter stays null and no view is attached.
                try {
                    presenter = (P) clazz.newInstance();
                } catch (InstantiationException e) {
                    L.logException(e);
                } catch (IllegalAccessException e) {
                    L.logException(e);
                } catch (Exception e) {
                    L.logException(e);
                }
                if (presenter != null) {
                    presenter.attachView(this);
                }
            }
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showLoading() {
        try {
            // A new dialog is shown only when none is tracked, so repeated calls do nothing, even
            // before the first one's transaction has run. It can't be cancelled: hideLoading ends it.
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog();
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                loadingDialog.show(fragmentTransaction, "df");
            }
        } catch (Exception e) {
            L.logException(e);
        }
    }

    @Override
    public void hideLoading() {
        try {
            if (loadingDialog != null) {
                // Clearing the field lets the next showLoading build a new dialog. If dismiss
                // throws, the error is logged and the old dialog stays tracked.
                loadingDialog.dismiss();
                loadingDialog = null;
            }
        }
        catch (Exception e) {
            L.logException(e);
        }
    }

    @Override
    public void onLoginTimeout() {
        // Does nothing more when ClickThrottle.isRapidClick() returns true. Otherwise it clears
        // the stored user, finishes this activity and opens the login screen; that start still
        // happens because finish only schedules destruction.
        if (ClickThrottle.isRapidClick()) {
            return;
        }

        showToast(R.string.login_timeout_msg);
        Info.setUser(null);
        finish();

        openActivity(LoginActivity.class);
    }

    @Override
    public void goBack() {
        onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
