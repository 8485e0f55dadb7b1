/*
 * Shows short toasts through one static Toast that is reused: the first call creates it, later
 * calls only swap its text and show it again, so messages replace each other instead of queuing.
 */
package qi.android.library.utils;

import android.content.Context;
import android.support.annotation.UiThread;
import android.widget.Toast;

import qi.android.library.LibraryApplicationLike;

public class ToastUtils {
    private static Toast toast;

    @UiThread
    public static void show(Context context, CharSequence text) {
        try {
            if (null == toast) {
                // Only the first call's context builds the toast; contexts passed later are not
                // used.
                toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
            } else {
                toast.setText(text);
            }
            toast.show();
        } catch (Exception e) {
            L.log(e);
        }
    }

    @UiThread
    public static void show(Context context, int resId) {
        try {
            if (null == toast) {
                toast = Toast.makeText(context, resId, Toast.LENGTH_SHORT);
            } else {
                toast.setText(resId);
            }
            toast.show();
        } catch (Exception e) {
            L.log(e);
        }
    }

    public static void show(String text) {
        show(LibraryApplicationLike.getAppContext(), text);
    }
}
