/*
 * Holds its MvpView between attachView and detachView and sends HTTP requests through
 * NetWorkRequest. GET and signed POST-JSON requests share ApiCallback, which drives the loading
 * dialog and hands each reply to handleResponse. handleResponse sorts the reply by code into
 * onSuccess, onFailure or a login timeout. Images are uploaded one at a time by chaining
 * uploadFile calls and are handed on as one joined string.
 */
package com.lorbenia.mqds.ui.base;

import com.lorbenia.mqds.R;
import com.lorbenia.mqds.http.message.common.FileUploadResponse;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import qi.android.library.app.info.Info;
import qi.android.library.app.sign.ParamsUtils;
import qi.android.library.app.sign.SignUtils;
import qi.android.library.network.NetWorkRequest;
import qi.android.library.network.callback.BeanCallback;
import qi.android.library.network.callback.Callback;
import qi.android.library.network.callback.SimpleCallback;
import qi.android.library.network.request.HttpMethod;
import qi.android.library.network.request.Request2;
import qi.android.library.network.okhttp.BaseBean;
import qi.android.library.utils.GsonUtils;
import qi.android.library.utils.L;

import retrofit2.HttpException;

public abstract class BasePresenter<V extends MvpView> implements MvpPresenter<V> {
    /**
     * Null before attachView and after detachView; each use checks it, because replies can arrive
     * after the view is gone.
     */
    protected V view;

    @Override
    public void detachView() {
        this.view = null;
    }

    protected void showToast(int resId) {
        if (view != null) {
            view.showToast(resId);
        }
    }

    @Override
    public void attachView(V view) {
        this.view = view;
    }

    /**
     * Signs the object's map with Info.getUser()'s token, so a user must be set, and stores the
     * signed map's JSON as the request's tag. loadingDialog decides whether ApiCallback shows the
     * dialog.
     */
    protected void sendPost(final Object object, String requestUrl, boolean loadingDialog) {
        final Request2 request = new Request2();
        request.setUrl(requestUrl);
        request.setMethod(HttpMethod.POST_JSON);

        Map<String, Object> params = ParamsUtils.toJsonMap(object);
        SignUtils.signParams(params, Info.getUser().getToken());
        request.setTag(GsonUtils.toJson(params));
        NetWorkRequest.getInstance().execute(request, new
                ApiCallback(new WeakReference<>(view), loadingDialog));
    }

    protected void showToast(String msg) {
        if (view != null) {
            view.showToast(msg);
        }
    }

    /**
     * Adds type and the current member id as params. The caller's callback receives the result
     * directly, without going through handleResponse.
     */
    protected void uploadFile(String requestUrl, String realPath, String type, Callback callback) {
        final Request2 request = new Request2();
        request.setUrl(requestUrl);
        request.setFile(new File(realPath));
        HashMap<String, String> params = new HashMap<>();
        params.put("type", type);
        params.put("memberId", String.valueOf(Info.getMemberId()));

        request.setParams(params);
        request.setMethod(HttpMethod.UPLOAD);
        NetWorkRequest.getInstance().execute(request, callback);
    }

    /**
     * Uploads the photos one after another, then hands their urls on, joined with separator.
     */
    protected void uploadImages(final List<String> photos, final String type, final String separator,
                                final ImagesUploaded uploaded) {
        uploadNextImage(photos, type, new ArrayList<String>(), separator, uploaded);
    }

    /**
     * urls.size() serves both as the count done and as the index of the next photo. Example: with
     * three photos and two urls, photos.get(2) is uploaded next; once urls holds three entries,
     * they are joined as a,b,c for separator ",". An empty list calls onUploaded with an empty
     * string at once. After an error, the chain stops and onUploaded is not called.
     */
    private void uploadNextImage(final List<String> photos, final String type, final List<String> urls,
                                 final String separator, final ImagesUploaded uploaded) {
        if (urls.size() >= photos.size()) {
            StringBuilder joined = new StringBuilder();
            for (String url : urls) {
                if (joined.length() > 0) joined.append(separator);
                joined.append(url);
            }
            uploaded.onUploaded(joined.toString());
            return;
        }
        uploadFile("uploadimage", photos.get(urls.size()), type, new BeanCallback() {
            @Override
            public void onStart() {
                if (view != null) view.showLoading();
            }

            @Override
            public void onResponse(Object tag, Object result) {
                try {
                    // Converts the result to JSON and back into a FileUploadResponse; a parse
                    // failure goes to onError, as a failed upload does.
                    FileUploadResponse response = GsonUtils.fromJson(GsonUtils.toJson(result, Map.class), FileUploadResponse.class);
                    urls.add(response.getUrl());
                    if (view != null) view.hideLoading();
                    uploadNextImage(photos, type, urls, separator, uploaded);
                } catch (Exception e) {
                    onError(tag, e);
                }
            }

            @Override
            public void onError(Object tag, Throwable e) {
                if (view != null) {
                    view.showToast("图片上传错误，请重试！");
                    view.hideLoading();
                }
                L.error(e);
            }
        });
    }

    protected interface ImagesUploaded {
        void onUploaded(String urls);
    }

    /**
     * Code 99 only notifies the view. Code 00 passes the data to onSuccess as JSON, or an empty
     * string when the data is null. Any other code shows the message and passes data.toString(),
     * not JSON, to onFailure.
     */
    protected void handleResponse(BaseBean response, String tag) {
        if ("99".equals(response.getCode())) {
            // 超时或未登陆，返回值等于99
            if (view != null) {
                view.onLoginTimeout();
            }
            return;
        }
        // 成功后返回
        if ("00".equals(response.getCode())) {
            String data = response.data != null ? GsonUtils.toJson(response.data) : "";
            onSuccess(data, tag);
        }
        // 失败后返回提示
        else {
            showToast(response.getMsg());
            String data = response.data != null ? response.data.toString() : "";
            onFailure(data, tag);
        }
    }



    /**
     * Unlike sendPost, the parameters are sent unsigned, as a query map.
     */
    protected void sendGet(final Object object, String requestUrl, boolean loadingDialog) {
        final Request2 request = new Request2();
        request.setUrl(requestUrl);
        request.setMethod(HttpMethod.GET);

        request.setParams(ParamsUtils.toQueryMap(object));
        NetWorkRequest.getInstance().execute(request, new
                ApiCallback(new WeakReference<>(view), loadingDialog));
    }


    /**
     * Default does nothing. It is called for failure codes, and for network errors with null data.
     */
    public void onFailure(String data, String tag) {

    }



    /**
     * 数据请求回调
     */
    private class ApiCallback extends SimpleCallback {

        private V view;
        private boolean showProgress;

        private ApiCallback(WeakReference<V> weakReference, boolean showProgress) {
            this.view = weakReference.get();
            this.showProgress = showProgress;
        }

        @Override
        public void onStart() {
            if (showProgress && view != null) {
                view.showLoading();
            }
        }

        @Override
        public void onError(Object tag, Throwable throwable) {
            // A throwable that is not an HttpException fails the cast and is caught, so it reaches
            // the toast; only an HTTP 404 stays silent.
            try {
                // 404 时不作提示
                if(((HttpException)throwable).code() == 404) {
                    return;
                }
            }
            catch (Exception e) {}

            showToast(R.string.connect_failure);
            onFailure(null, tag.toString());
        }

        @Override
        public void onSuccess(Object tag, BaseBean response) {
            try {
                // Anything thrown while handling, including by a subclass's onSuccess, is logged
                // and then treated as a connection error.
                handleResponse(response, tag.toString());
            } catch (Exception e) {
                L.logException(e);
                onError(tag, e);
            }
        }

        @Override
        public void onFinish() {
            // Runs even when showProgress is false; the shown views' hideLoading does nothing when
            // no dialog is tracked.
            if (view != null) {
                view.hideLoading();
            }
        }
    }
}
