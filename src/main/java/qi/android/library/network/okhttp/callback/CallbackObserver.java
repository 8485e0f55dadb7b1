/*
 * Connects BaseObserver to a Callback and tags each event with the request url. onStart fires when
 * the observer is built, parsed BaseBean results go to onSuccess, errors go to onError, and
 * onFinish runs from onComplete.
 */
package qi.android.library.network.okhttp.callback;

import qi.android.library.network.callback.Callback;
import qi.android.library.network.okhttp.BaseBean;
import qi.android.library.network.okhttp.BaseObserver;

public class CallbackObserver extends BaseObserver {

    private Callback callback;
    private String url;

    public CallbackObserver(String url, Callback callback) {
        this.callback = callback;
        this.url = url;
        callback.onStart();
    }

    @Override
    protected void handleSuccess(BaseBean result) throws Exception {
        callback.onSuccess(url, result);
    }

    @Override
    protected void handleError(Throwable e) {
        callback.onError(url, e);
    }

    @Override
    public void onComplete() {
        callback.onFinish();
    }
}
