/*
 * Thin JSON helpers over Gson; each call builds its own Gson with default settings, so no state is
 * shared between calls.
 */
package qi.android.library.utils;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class GsonUtils {
    public static String toJson(Object obj){
        return new Gson().toJson(obj);
    }
    public static String toJson(Object obj, Type type){
        Gson gson = new Gson();
        return gson.toJson(obj,type);
    }
    /**
     * T is inferred at the call site and is not checked against type.
     */
    public static <T> T fromJson(String json, Type type){
        Gson gson = new Gson();
        return gson.fromJson(json, type);
    }
}
