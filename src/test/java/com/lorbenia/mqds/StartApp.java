package com.lorbenia.mqds;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertNotNull;

/**
 * The README's start command: the server stand-in, then the app under Robolectric through its
 * manifest (LibraryApplication creates App and runs its onCreate).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @BeforeClass
    public static void server() {
        TestShop.startServer();
        System.out.println("server stand-in: " + System.getProperty("mqds.host"));
    }

    @Test
    public void start() {
        assertNotNull(App.getApp().getDaoSession());
        System.out.println("App.onCreate ran to its end");
    }
}
