/*
 * Listener passed with each request to the executor, with hooks for start, progress, BaseBean
 * success, error, raw result and finish.
 */
package qi.android.library.network.callback;

import qi.android.library.network.okhttp.BaseBean;

public interface Callback {

    void onStart();

    void onProgress(float progress);

    void onSuccess(Object tag, BaseBean baseBean);

    void onError(Object tag, Throwable e);

    void onFinish();

    void onResponse(Object tag, Object result);
}
