/*
 * Holds one process-wide ready flag that prepare sets and isReady reads; volatile lets other
 * threads see it once set.
 */
package com.app.startup;

import android.content.Context;

/**
 * One-time start-up preparation of the process: prepare runs once, then isReady answers true.
 */
public class AppInitializer {
    private static volatile boolean ready;

    public static boolean isReady(Context context) {
        return ready;
    }

    public static synchronized void prepare(Context context) {
        ready = true;
    }
}
