/*
 * Supplies an ApiExecutor for one fixed host: the constructor stores the host, and each
 * getExecutor call asks RetrofitApiClient.getInstance for that host.
 */
package qi.android.library.network.okhttp.impl;

import qi.android.library.network.executor.ApiExecutor;
import qi.android.library.network.executor.holder.ExecutorHolder;
import qi.android.library.network.okhttp.client.RetrofitApiClient;

public class NetworkSource implements ExecutorHolder {
    private String url;
    public NetworkSource(String host){
        url = host;
    }
    @Override
    public ApiExecutor getExecutor() {
        return RetrofitApiClient.getInstance(url);
    }
}
