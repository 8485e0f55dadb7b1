package com.lorbenia.mqds;

import android.os.Looper;

import java.util.concurrent.Callable;

import shopserver.ShopServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests share: the shop's server stand-in on this machine, and waiting for the app's
 * network calls to come back to the main thread.
 */
public final class TestShop {

    /**
     * Call from @BeforeClass, before the Application is created: the app reads the server's
     * address once, in App.onCreate, and keeps it for the process.
     */
    public static void startServer() {
        if (System.getProperty("mqds.host") == null) {
            ShopServer.startForApp();
        }
    }

    /** Runs the main looper until done answers true (10 s at most). */
    public static void waitFor(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!done.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
