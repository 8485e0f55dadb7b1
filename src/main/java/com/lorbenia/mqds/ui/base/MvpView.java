/*
 * Calls a presenter makes on its screen: toasts, the loading dialog, the context, login timeout
 * and going back.
 */
package com.lorbenia.mqds.ui.base;

import android.content.Context;

public interface MvpView {

    void showToast(int resId);

    void showToast(String msg);

    Context getContext();

    void showLoading();

    void hideLoading();

    void onLoginTimeout();

    void goBack();
}
