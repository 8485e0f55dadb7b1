/*
 * Connects ObjectObserver to a Callback for untyped results such as uploads, and tags every event
 * with the request url. onStart fires as soon as the observer is built, before the request is
 * subscribed.
 */
package qi.android.library.network.okhttp.callback;

import qi.android.library.network.callback.Callback;
import qi.android.library.network.okhttp.ObjectObserver;

public class CallbackAnyObserver extends ObjectObserver {

    private Callback callback;
    private String url;

    public CallbackAnyObserver(String url, Callback callback) {
        this.callback = callback;
        this.url = url;
        callback.onStart();
    }

    @Override
    protected void handleResult(Object o) throws Exception {
        callback.onResponse(url, o);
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
