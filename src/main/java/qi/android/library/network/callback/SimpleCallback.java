/*
 * Base Callback with empty onStart, onProgress and onResponse; subclasses must implement
 * onSuccess, onError and onFinish.
 */
package qi.android.library.network.callback;

public abstract class SimpleCallback implements Callback {
    @Override
    public void onStart() {

    }

    @Override
    public void onProgress(float progress) {

    }

    @Override
    public void onResponse(Object tag, Object result) {

    }
}
