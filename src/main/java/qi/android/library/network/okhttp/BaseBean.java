/*
 * Holds the code and message every reply carries, with the payload left untyped in data for
 * callers to convert.
 */
package qi.android.library.network.okhttp;

/**
 * Reply envelope of every call: code "00" is success, "99" login timed out, else msg is shown.
 */
public class BaseBean {
    private String code;
    private String msg;
    public Object data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
