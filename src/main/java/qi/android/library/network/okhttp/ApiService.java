/*
 * Retrofit interface for the HTTP endpoints used by RetrofitApiClient. Calls under app/ return
 * BaseBean observables, uploads under file/ return a raw object, and downloads use a plain Call
 * with a full URL.
 */
package qi.android.library.network.okhttp;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface ApiService {

    /**
     * encoded = true keeps slashes in url unescaped, so "user/info" resolves to app/user/info
     * against the base URL.
     */
    @GET("app/{url}")
    Observable<BaseBean> get(@Path(value = "url", encoded = true) String url, @QueryMap Map<String, String> param);

    @FormUrlEncoded
    @POST("app/{url}")
    Observable<BaseBean> postForm(@Path(value = "url", encoded = true) String url, @FieldMap Map<String, String> param);

    @POST("app/{url}")
    Observable<BaseBean> postJson(@Path(value = "url", encoded = true) String url, @Body RequestBody json);

    @Multipart
    @POST("file/{url}")
    Observable<Object> uploadFile(@Path(value = "url", encoded = true) String url,
                           @Part("memberId") RequestBody memberId,
                           @Part("type") RequestBody type, @Part MultipartBody.Part file);

    /**
     * Returns a Call, not an Observable, so the caller enqueues it.
     */
    @GET
    retrofit2.Call<ResponseBody> downloadFile(@Url String url);

}
