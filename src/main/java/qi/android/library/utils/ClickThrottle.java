/*
 * Flags a click as rapid when it comes under 300 ms after the last accepted click; rejected clicks
 * leave the static timestamp alone, so all callers share one window.
 */
package qi.android.library.utils;

public class ClickThrottle {
    private static long lastClickTime = 0;
    public static boolean isRapidClick(){
        long currentTime = System.currentTimeMillis();
        if(currentTime-lastClickTime<300){
            return true;
        }else{
            lastClickTime = System.currentTimeMillis();
            return false;
        }
    }
}
