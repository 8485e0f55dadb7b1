/*
 * Declares the operations a network client offers: a plain GET, a form POST, a JSON POST, a file
 * upload and a download. Each takes a Request2 and reports through a Callback instead of returning
 * a value.
 */
package qi.android.library.network.executor;

import qi.android.library.network.request.Request2;
import qi.android.library.network.callback.Callback;

public interface ApiExecutor {
    /**
     * GET
     *
     */
    void get(Request2 request, Callback callback);

    /**
     * POST
     *
     */
    void post(Request2 request, Callback callback);

    /**
     * POST Json
     *
     */
    void postJson(Request2 request, Callback callback);

    /**
     * 上传文件
     *
     */
    void upload(Request2 request, Callback callback);

    /**
     * 下载
     *
     */
    void download(Request2 request, Callback callback);
}
