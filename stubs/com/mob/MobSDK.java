/*
 * Stand-in for MobSDK (com.mob.MobSDK), the base of the Mob SMS sign-in service (see cn.smssdk.SMSSDK).
 * There is no service to reach, so init has nothing to set up.
 */
package com.mob;

import android.content.Context;
import android.util.Log;

public class MobSDK {

    public static void init(Context context, String appKey, String appSecret) {
        // Only the key is logged and the secret is ignored, while MobSDK itself registers both
        // with its service.
        Log.d("MobSDK", "init " + appKey);
    }
}
