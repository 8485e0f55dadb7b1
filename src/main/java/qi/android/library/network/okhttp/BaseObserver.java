/*
 * Base RxJava observer for BaseBean responses: each emission is cast and handed to handleSuccess.
 * An error from the stream and an exception thrown by handleSuccess both end in onComplete, so
 * subclasses can treat onComplete as their finish point.
 */
package qi.android.library.network.okhttp;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import qi.android.library.utils.L;
import qi.android.library.utils.ToastUtils;

public abstract class BaseObserver implements Observer<Object> {


    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Object o) {
        dispatchSuccess((BaseBean) o);
    }


    @Override
    public void onError(Throwable e) {
        L.error(e.getMessage());
        handleError(e);
        onComplete();
    }

    protected abstract void handleSuccess(BaseBean result) throws Exception;

    protected abstract void handleError(Throwable e);

    public void dispatchSuccess(BaseBean result) {
        try {
            handleSuccess(result);
        } catch (Exception e) {
            L.log(e);
            ToastUtils.show("发生错误，请重试!");
            onComplete();
        }
    }
}
