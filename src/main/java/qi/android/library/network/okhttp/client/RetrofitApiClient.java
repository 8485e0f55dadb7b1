/*
 * Implements ApiExecutor on top of Retrofit, OkHttp and RxJava. The singleton's constructor builds
 * one OkHttpClient and one Retrofit with its ApiService, all kept in static fields. get, post and
 * postJson use the shared ApiService, run on the io scheduler and deliver to a CallbackObserver on
 * the Android main thread. upload and download copy the shared client, add a progress interceptor
 * and build a one-off ApiService. getInstance must run before any call, because the methods read
 * the static fields it fills.
 */
package qi.android.library.network.okhttp.client;

import android.support.annotation.NonNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import qi.android.library.LibraryApplicationLike;
import qi.android.library.network.request.Request2;
import qi.android.library.network.callback.Callback;
import qi.android.library.network.executor.ApiExecutor;
import qi.android.library.network.okhttp.ApiService;
import qi.android.library.network.okhttp.ProgressListener;
import qi.android.library.network.okhttp.ProgressRequestBody;
import qi.android.library.network.okhttp.ProgressResponseBody;
import qi.android.library.network.okhttp.callback.CallbackAnyObserver;
import qi.android.library.network.okhttp.callback.CallbackObserver;
import qi.android.library.utils.L;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class RetrofitApiClient implements ApiExecutor {

    /**
     * volatile so the double-checked lock in getInstance sees a fully built instance.
     */
    private static volatile RetrofitApiClient instance;
    /**
     * Set by buildHttpClient; upload and download derive their per-call clients from it with
     * newBuilder, which keeps its pool and settings.
     */
    private static OkHttpClient httpClient;
    private static Retrofit retrofit;
    private static ApiService apiService;

    private RetrofitApiClient(String baseUrl) {
        // Retrofit uses the first converter factory that accepts a type, so the order of Gson and
        // scalars matters.
        retrofit = new Retrofit.Builder().
                addCallAdapterFactory(RxJava2CallAdapterFactory.create()).//配置支持RxJava
                addConverterFactory(GsonConverterFactory.create()).addConverterFactory(ScalarsConverterFactory.create()).
                baseUrl(baseUrl).client(buildHttpClient()).//配置okhttp
                build();
        apiService = retrofit.create(ApiService.class);//得到ApiService接口的实例
    }

    /**
     * Builds the client with 10-second connect, read and write timeouts and no retry on connection
     * failure, and also stores it in the static httpClient.
     */
    private OkHttpClient buildHttpClient() {

        HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(@NonNull String message) {
                L.log(message);
            }
        });

        logInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);


        // If the bundled certificate can't be opened, the error is only logged and a null stream
        // is still passed on to SslHelper.
        InputStream inputStream = null;
        try {
            inputStream = LibraryApplicationLike.getAppContext().getAssets().open("server.crt");
        } catch (IOException e) {
            L.log(e);
        }

        // No key store or password is passed, so no client certificate is offered; server chains
        // are checked by whatever trust manager SslHelper builds.
        SslHelper.SslConfig sslConfig = SslHelper.createSslConfig(new InputStream[]{inputStream}, null, null);


        //通过OkHttpClient.Builder自定义配置okhttp
        httpClient = new OkHttpClient.Builder().addInterceptor(logInterceptor).
                connectTimeout(10, TimeUnit.SECONDS).
                readTimeout(10, TimeUnit.SECONDS).
                writeTimeout(10, TimeUnit.SECONDS).
                retryOnConnectionFailure(false).
                connectionPool(new ConnectionPool()).
                sslSocketFactory(sslConfig.socketFactory, sslConfig.trustManager).
                hostnameVerifier(new SslHelper.StrictHostnameVerifier()).
                build();
        return httpClient;
    }

    /**
     * Only the first call's baseUrl is used; later calls return the same instance whatever URL
     * they pass.
     */
    public static RetrofitApiClient getInstance(String baseUrl) {
        if (instance == null) {
            synchronized (RetrofitApiClient.class) {
                if (instance == null) {
                    instance = new RetrofitApiClient(baseUrl);
                }
            }
        }
        return instance;
    }

    private ApiService getApiService() {
        return apiService;
    }

    @Override
    public void get(Request2 request, Callback callback) {

        // The observer is built, and callback.onStart runs, on the calling thread. The request
        // runs on the io scheduler and the callback methods on the main thread, and unsubscribeOn
        // keeps disposal off the main thread.
        getApiService().get(request.getUrl(), request.getParams()).
                subscribeOn(Schedulers.io()).
                unsubscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new CallbackObserver(request.getUrl(), callback)); //订阅

    }

    @Override
    public void post(Request2 request, Callback callback) {
        // Same threading as get, but params are sent as url-encoded form fields instead of a query
        // string.
        getApiService().postForm(request.getUrl(), request.getParams()).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CallbackObserver(request.getUrl(), callback));
    }

    @Override
    public void postJson(Request2 request, Callback callback) {
        MediaType type = MediaType.parse("application/json;charset=utf-8");
        // The request's tag is taken as JSON text that is already serialized and is sent unchanged
        // as the body.
        RequestBody json = RequestBody.create(type, request.getTag());

        getApiService().postJson(request.getUrl(), json).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CallbackObserver(request.getUrl(), callback));
    }

    @Override
    public void upload(Request2 request, Callback callback) {

        // Copies the shared client so the progress interceptor applies only to this upload.
        OkHttpClient.Builder builder = httpClient.newBuilder();


        Interceptor interceptor = new Interceptor() {
            @Override
            public Response intercept(@NonNull Chain chain) throws IOException {
                // This request is the chain's OkHttp request and shadows the Request2 parameter;
                // its body is swapped for a ProgressRequestBody while the method is kept.
                Request request = chain.request();
                return chain.proceed(request.newBuilder().method(request.method(), new ProgressRequestBody(request.body(), new ProgressListener() {
                    @Override
                    public void onProgress(long progress, long contentLength, boolean isFinish) {
                        // Fraction of bytes sent, e.g. 262144 of 1048576 bytes gives 0.25; the 1f
                        // factor makes the division floating point.
                        callback.onProgress(1f * progress / contentLength);
                    }
                })).build()
                );
            }
        };

        builder.networkInterceptors().add(interceptor);


        //执行请求
        File file = request.getFile();
        // type and memberId are read from the request params and sent as separate multipart parts.
        String type = request.getParams().get("type");
        String memberId = request.getParams().get("memberId");

        // A one-off Retrofit built from the shared one keeps its base URL and converters but uses
        // the client with the progress interceptor.
        ApiService apiService = retrofit.newBuilder().client(builder.build()).build().create(ApiService.class);

        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);

        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
// 添加描述

        RequestBody memberIdBody = RequestBody.create(MediaType.parse("multipart/form-data"), memberId);
        RequestBody typeBody = RequestBody.create(MediaType.parse("multipart/form-data"), type);

        // Uploads use CallbackAnyObserver, so the raw response object goes to callback.onResponse
        // rather than onSuccess.
        apiService.uploadFile(request.getUrl(), memberIdBody, typeBody, body).subscribeOn(Schedulers.io()).
                unsubscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new CallbackAnyObserver(request.getUrl(), callback));
    }

    @Override
    public void download(final Request2 request, final Callback callback) {
        // As in upload, progress comes from a copy of the shared client, but here the response
        // body is wrapped so that reading it reports progress.
        OkHttpClient.Builder builder = httpClient.newBuilder();


        Interceptor interceptor = new Interceptor() {
            @Override
            public Response intercept(@NonNull Chain chain) throws IOException {
                Response originalResponse = chain.proceed(chain.request());
                ProgressResponseBody responseBody = new ProgressResponseBody(originalResponse.body(), new ProgressListener() {
                    @Override
                    public void onProgress(long progress, long contentLength, boolean isFinish) {
                        callback.onProgress(1f * progress / contentLength);
                    }
                });
                return originalResponse.newBuilder().body(responseBody).build();
            }
        };

        builder.networkInterceptors().add(interceptor);


        ApiService apiService = retrofit.newBuilder().client(builder.build()).build().create(ApiService.class);

        // getExtra is the download URL, passed through @Url, and also the key in every callback;
        // getTag is the path of the destination file.
        apiService.downloadFile(request.getExtra()).enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {

                callback.onError(request.getExtra(), t);
                callback.onFinish();
            }

            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull retrofit2.Response<ResponseBody> response) {

                ResponseBody body = response.body();

                // Retrofit gives a null body for responses that are not 2xx, so HTTP errors also
                // end here.
                if (body == null) {
                    callback.onError(request.getExtra(), new NullPointerException());
                    callback.onFinish();
                    return;
                }

                InputStream inputStream = body.byteStream();//获取文件的流
                FileOutputStream fos = null;
                try {
                    fos = new FileOutputStream(new File(request.getTag()));
                    // The buffer holds 1048576 bytes; each read returns at most that and may
                    // return fewer.
                    byte[] bff = new byte[1024 * 1024];//读取字节数组
                    int len ;
                    while ((len = inputStream.read(bff)) != -1) {//inputStream.read(bff)读取数据
                        fos.write(bff, 0, len);
                    }
                    fos.flush();
                } catch (IOException e) {
                    L.log(e);
                    // A failed or cut transfer is no file: finally still closes the streams.
                    callback.onError(request.getExtra(), e);
                    callback.onFinish();
                    return;
                } finally {
                    try {
                        if (fos != null) {
                            fos.close();
                        }
                        if (inputStream != null)
                            inputStream.close();
                    } catch (IOException e) {
                        L.log(e);
                    }
                }

                // On success the destination path is reported as the result, and only after both
                // streams are closed.
                callback.onResponse(request.getExtra(), request.getTag());
                callback.onFinish();
            }
        });
    }


}
