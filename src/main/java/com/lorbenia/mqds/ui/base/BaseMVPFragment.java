/*
 * Fragment counterpart of BaseMVPActivity: initPresenter, called from onCreateView, creates the
 * presenter from the subclass's second type argument and attaches it, and onDestroy detaches it.
 * Loading dialogs go through the child fragment manager, and toasts use the fragment's context. A
 * login timeout clears the user and opens the login screen through the host activity, which stays
 * open.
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
import qi.android.library.utils.ToastUtils;
import qi.android.library.widget.loading.LoadingDialog;

public abstract class BaseMVPFragment<B extends ViewDataBinding, P extends MvpPresenter> extends BaseDataBindingFragment<B> implements MvpView {
    public P presenter;

    private LoadingDialog loadingDialog;

    /**
     * Returns the current presenter unchanged when no usable type argument is found. The first
     * check reads this fragment's superclass, and the arguments are then read from object's
     * superclass, with index choosing one. initPresenter passes this and 1, so XFragment extends
     * BaseMVPFragment<XBinding, XPresenter> builds XPresenter.
     */
    public P createPresenter(Object object, int index) {
        Type t = this.getClass().getGenericSuperclass();
        if (!(t instanceof ParameterizedType)) {
            return presenter;
        }

        ParameterizedType type = (ParameterizedType) object.getClass().getGenericSuperclass();
        if (type.getActualTypeArguments().length <= index) {
            return presenter;
        }

        Class<Object> clazz = (Class<Object>) type.getActualTypeArguments()[index];
        try {
            presenter = (P) clazz.newInstance();
        } catch (InstantiationException e) {
            L.logException(e);
        } catch (IllegalAccessException e) {
            L.logException(e);
        } catch (Exception e) {
            L.logException(e);
        }
        return presenter;
    }

    /**
     * A Fragment is not a Context, so toasts use getContext(), which is null while the fragment is
     * detached.
     */
    @Override
    public void showToast(int res) {
        ToastUtils.show(getContext(), res);
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.show(getContext(), msg);
    }


    @Override
    protected void initPresenter() {
        presenter = createPresenter(this, 1);
        if (presenter != null) {
            presenter.attachView(this);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public Context getContext() {
        return super.getContext();
    }

    @Override
    public void showLoading() {
        try {
            // As in BaseMVPActivity: only when none is tracked, shown or still pending.
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog();
                FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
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
        if (ClickThrottle.isRapidClick()) {
            return;
        }

        showToast(R.string.login_timeout_msg);
        Info.setUser(null);

        // Requires the host to be a BaseDataBindingActivity; unlike the activity version, nothing
        // is finished.
        getBaseActivity().openActivity(LoginActivity.class);
    }

    /**
     * Empty, so goBack has no effect in fragments.
     */
    @Override
    public void goBack() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
