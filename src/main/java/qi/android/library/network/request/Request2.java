/*
 * Mutable description of one request, holding a URL, a tag, string parameters and an optional
 * file. Its method defaults to GET and decides which executor call NetWorkRequest.execute makes.
 */
package qi.android.library.network.request;

import java.io.File;
import java.nio.charset.Charset;
import java.util.HashMap;

import qi.android.library.network.callback.Callback;

public final class Request2 {

    private String url;
    private String tag;
    private HashMap<String, String> headers = new HashMap<>();
    private HashMap<String, String> params = new HashMap<>();
    private String extra;
    private File file;
    private Charset charset = Charset.forName("UTF-8");
    private HttpMethod method = HttpMethod.GET;

    /**
     * Public and null until NetWorkRequest.execute sets it just before dispatch.
     */
    public Callback callback;

    public String getUrl() {
        return url;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Replaces the map outright instead of merging into it; passing null makes getParams return
     * null.
     */
    public void setParams(HashMap<String, String> params) {
        this.params = params;
    }

    public void setMethod(HttpMethod method) {
        this.method = method;
    }

    public HashMap<String, String> getParams() {
        return params;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public File getFile() {
        return file;
    }

    public HttpMethod getMethod() {
        return method;
    }

    public String getTag() {
        return tag;
    }

    public String getExtra() {
        return extra;
    }
}
