package com.lorbenia.mqds.ui.base;

/**
 * Attach once the view exists and detach when it is destroyed.
 */
public interface MvpPresenter<V extends MvpView> {

    /**
     * description: 关联V
     **/
    void attachView(V view);

    /**
     * description: 取消关联V
     **/
    void detachView();

    /**
     * description: http请求成功后的回调的方法
     **/
    void onSuccess(String data, String tag);
}
