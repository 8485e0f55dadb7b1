/*
 * Stand-in for Mob SMSSDK (cn.smssdk.SMSSDK), an SMS sign-in service. Nothing is sent: a code request issues
 * a random code for that phone and logs it (tag "SMSSDK"); the registered EventHandlers are called back on
 * the main thread. The shop's server stand-in, in the same process, checks codes with issuedCode(phone).
 */
package cn.smssdk;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class SMSSDK {

    public static final int EVENT_GET_VERIFICATION_CODE = 2;
    public static final int EVENT_SUBMIT_VERIFICATION_CODE = 3;
    public static final int RESULT_COMPLETE = -1;
    public static final int RESULT_ERROR = 0;

    private static final String TAG = "SMSSDK";
    private static final List<EventHandler> HANDLERS = new CopyOnWriteArrayList<>();
    // phone -> last code issued to it
    private static final Map<String, String> CODES = new ConcurrentHashMap<>();
    private static final Random RANDOM = new Random();

    public static void registerEventHandler(EventHandler handler) {
        HANDLERS.add(handler);
    }

    public static void unregisterEventHandler(EventHandler handler) {
        HANDLERS.remove(handler);
    }

    /** Issues a new 4 digit code to the phone; a request again replaces it. */
    public static void getVerificationCode(String country, String phone) {
        if (TextUtils.isEmpty(phone) || !TextUtils.isDigitsOnly(phone)) {
            afterEvent(EVENT_GET_VERIFICATION_CODE, RESULT_ERROR, new Throwable("手机号码格式错误"));
            return;
        }
        String code = String.valueOf(1000 + RANDOM.nextInt(9000));
        CODES.put(phone, code);
        Log.i(TAG, "verification code for +" + country + " " + phone + ": " + code);
        // false: a code was sent, not verified on the spot
        afterEvent(EVENT_GET_VERIFICATION_CODE, RESULT_COMPLETE, false);
    }

    /** Checks the code against the one issued to the phone. */
    public static void submitVerificationCode(String country, String phone, String code) {
        // The code is looked up by phone alone, so any country matches in this stub. The SDK
        // checks the code with its service for the country and phone together.
        if (code != null && code.equals(issuedCode(phone))) {
            HashMap<String, Object> data = new HashMap<>();
            data.put("country", country);
            data.put("phone", phone);
            afterEvent(EVENT_SUBMIT_VERIFICATION_CODE, RESULT_COMPLETE, data);
        } else {
            afterEvent(EVENT_SUBMIT_VERIFICATION_CODE, RESULT_ERROR, new Throwable("验证码错误"));
        }
    }

    /** The last code issued to the phone, or null when none was. */
    public static String issuedCode(String phone) {
        return phone == null ? null : CODES.get(phone);
    }

    private static void afterEvent(final int event, final int result, final Object data) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (EventHandler handler : HANDLERS) {
                    handler.afterEvent(event, result, data);
                }
            }
        });
    }
}
