package qi.android.library.network.executor;

import qi.android.library.network.api.ApiRequest;
import qi.android.library.network.callback.Callback;

public interface ApiExecutor {
    /**
     * GET
     *
     */
    void get(ApiRequest request, Callback callback);

    /**
     * POST
     *
     */
    void post(ApiRequest request, Callback callback);

    /**
     * POST Json
     *
     */
    void postJson(ApiRequest request, Callback callback);

    /**
     * 上传文件
     *
     */
    void upload(ApiRequest request, Callback callback);

    /**
     * 下载
     *
     */
    void download(ApiRequest request, Callback callback);
}
