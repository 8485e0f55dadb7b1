/*
 * Static access to the app's default SharedPreferences for strings and ints. init must run first,
 * since every other method dereferences the stored preferences and throws NullPointerException
 * before that.
 */
package qi.android.library.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PreferenceUtils {
    private static SharedPreferences preferences;
    public static void init(Context context){
         preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }
    public static String getString(String key){
        // A missing key reads as an empty string.
        return preferences.getString(key, "");
    }
    public static int getInt(String key){
        // A missing key reads as -1, so a stored -1 cannot be told apart from no value.
        return preferences.getInt(key, -1);
    }
    @SuppressLint("ApplySharedPref")
    public static void putString(String key, String value){
        // commit writes synchronously, blocking the calling thread until the write finishes.
        preferences.edit().putString(key, value).commit();
    }
    @SuppressLint("ApplySharedPref")
    public static void putInt(String key, int value){
        preferences.edit().putInt(key, value).commit();
    }
}
