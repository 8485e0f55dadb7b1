/*
 * Converts dp to pixels and reads the screen size, either from a given context's display metrics
 * or, with no arguments, from the application context's default display.
 */
package qi.android.library.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import qi.android.library.LibraryApplicationLike;

public class DisplayUtils {
    /**
     * Adding 0.5 before the int cast rounds to the nearest pixel for positive values: 10 dp at
     * density 2.75 gives 27.5 + 0.5 = 28.
     */
    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
    public static float getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
    public static float getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
    public static int getScreenWidth() {
        WindowManager wm = (WindowManager) LibraryApplicationLike.getAppContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        assert wm != null;
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }
}
