/*
 * Answers whether any network is connected by asking ConnectivityManager, walking every Network on
 * API 21 and later and the older NetworkInfo array before that.
 */
package qi.android.library.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;
import android.support.annotation.RequiresPermission;

public class NetworkUtils {
    @RequiresPermission("android.permission.ACCESS_NETWORK_STATE")
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Without a ConnectivityManager the method ends in false rather than throwing.
        if (cm != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                //noinspection deprecation
                Network[] nets = cm.getAllNetworks();
                if(nets!=null) {
                    // Returns at the first connected network; an empty array, or one with nothing
                    // connected, ends in false.
                    for (Network network : nets) {
                        //noinspection deprecation
                        NetworkInfo ni = cm.getNetworkInfo(network);
                        // A network that went away in between has no info any more.
                        if (ni != null && ni.isConnected())
                            return true;
                    }
                }
            } else {
                //noinspection deprecation
                NetworkInfo[] infoAll = cm.getAllNetworkInfo();
                if(infoAll!=null) {
                    for (NetworkInfo info : infoAll) {
                        // On this older path each entry is used as returned, without a null check.
                        if (info.isConnected())
                            return true;
                    }
                }
            }
        }
        return false;
    }
}
