/*
 * Base Callback with empty onStart, onProgress, onSuccess and onFinish; subclasses must still
 * implement onError and onResponse.
 */
package qi.android.library.network.callback;

import qi.android.library.network.okhttp.BaseBean;

public abstract class BeanCallback implements Callback{
    @Override
    public void onStart() {

    }

    @Override
    public void onProgress(float progress) {

    }

    @Override
    public void onSuccess(Object tag, BaseBean baseBean) {

    }

    @Override
    public void onFinish() {

    }
}
