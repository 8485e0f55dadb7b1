/*
 * Same error handling as BaseObserver, but for untyped results: each emission goes to handleResult
 * as it is. A thrown exception is logged and shown as a toast, and both failure paths call
 * onComplete so subclasses can finish in one place.
 */
package qi.android.library.network.okhttp;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import qi.android.library.utils.L;
import qi.android.library.utils.ToastUtils;

public abstract class ObjectObserver implements Observer<Object> {


    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Object o) {
        try {
            handleResult(o);
        } catch (Exception e) {
            L.log(e);
            ToastUtils.show("发生错误，请重试!");
            onComplete();
        }
    }

    @Override
    public void onError(Throwable e) {
        L.error(e.getMessage());
        handleError(e);
        onComplete();
    }

    protected abstract void handleResult(Object o) throws Exception;

    protected abstract void handleError(Throwable e);

}
