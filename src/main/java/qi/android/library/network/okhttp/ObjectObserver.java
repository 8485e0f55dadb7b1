package qi.android.library.network.okhttp;

import io.reactivex.b.b;
import io.reactivex.g;

import qi.android.library.utils.L;
import qi.android.library.utils.ToastUtils;

public abstract class ObjectObserver implements g<Object> {


    @Override
    public void a(b d) {
    }

    @Override
    public void a_(Object o) {
        try {
            handleResult(o);
        } catch (Exception e) {
            L.log(e);
            ToastUtils.show("发生错误，请重试!");
            g_();
        }
    }

    @Override
    public void a(Throwable e) {
        L.error(e.getMessage());
        handleError(e);
        g_();
    }

    protected abstract void handleResult(Object o) throws Exception;

    protected abstract void handleError(Throwable e);

}
