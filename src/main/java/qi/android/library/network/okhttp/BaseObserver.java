package qi.android.library.network.okhttp;

import io.reactivex.b.b;
import io.reactivex.g;

import qi.android.library.utils.L;
import qi.android.library.utils.ToastUtils;

public abstract class BaseObserver implements g {


    @Override
    public void a(b d) {

    }

    @Override
    public void a_(Object o) {
        dispatchSuccess((BaseBean) o);
    }


    @Override
    public void a(Throwable e) {
        L.error(e.getMessage());
        handleError(e);
        g_();
    }

    protected abstract void handleSuccess(BaseBean result) throws Exception;

    protected abstract void handleError(Throwable e);

    public void dispatchSuccess(BaseBean result) {
        try {
            handleSuccess(result);
        } catch (Exception e) {
            L.log(e);
            ToastUtils.show("发生错误，请重试!");
            g_();
        }
    }
}
