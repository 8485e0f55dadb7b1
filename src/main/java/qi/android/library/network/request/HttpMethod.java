/*
 * Request kinds that NetWorkRequest.execute switches on, each with a numeric code.
 */
package qi.android.library.network.request;

public enum HttpMethod {

    GET(1), POST(2), POST_JSON(3), UPLOAD(4), DOWNLOAD(5);

    int code;

    HttpMethod(int code) {
        this.code = code;
    }
}
