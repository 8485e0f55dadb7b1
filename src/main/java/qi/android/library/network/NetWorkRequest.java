/*
 * Singleton that hands each request to one ApiExecutor according to its HTTP method. init must run
 * before getInstance, which otherwise throws; the constructor stores the executor taken from the
 * holder in a static field. execute silently ignores a null request or callback. It shows a toast
 * and returns without calling the callback when no network is available, and otherwise attaches
 * the callback to the request and calls the matching executor method.
 */
package qi.android.library.network;

import qi.android.library.LibraryApplicationLike;
import qi.android.library.network.callback.Callback;
import qi.android.library.network.executor.ApiExecutor;
import qi.android.library.network.executor.holder.ExecutorHolder;
import qi.android.library.network.request.HttpMethod;
import qi.android.library.network.request.Request2;
import qi.android.library.utils.NetworkUtils;
import qi.android.library.utils.ToastUtils;

public class NetWorkRequest {

    private static NetWorkRequest instance;

    private static ApiExecutor client;


    private NetWorkRequest(final ExecutorHolder executorHolder) {
        client = executorHolder.getExecutor();
    }

    /**
     * 获取网络请求对象
     */
    public static NetWorkRequest getInstance() {
        if (null == instance || null == client) {
            throw new RuntimeException("on load application not NetWorkRequest.init()");
        }
        return instance;
    }

    public static void init(final ExecutorHolder executor) {
        // Double-checked, so only the first call creates the instance; later calls, even with a
        // different holder, are ignored and the first executor is kept.
        if (null == instance) {
            synchronized (NetWorkRequest.class) {
                if (null == instance) {
                    instance = new NetWorkRequest(executor);
                }
            }
        }
    }

    public void execute(final Request2 request, final Callback callback) {
        if (null == request || null == callback) {
            return;
        }
        if (!NetworkUtils.isNetworkAvailable(LibraryApplicationLike.getAppContext())) {
            ToastUtils.show("当前没网络连接");
            return;
        }
        // Set on the request as well as passed in the call, so anything holding only the request
        // can still reach its callback.
        request.callback = callback;
        switch (request.getMethod()) {
            case GET:
                client.get(request, callback);
                break;
            case POST:
                client.post(request, callback);
                break;
            case POST_JSON:
                client.postJson(request, callback);
                break;
            case UPLOAD:
                client.upload(request, callback);
                break;
            case DOWNLOAD:
                client.download(request, callback);
                break;
        }
    }
}
