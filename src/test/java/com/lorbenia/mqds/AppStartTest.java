/*
 * A Robolectric test that boots the app from its manifest. It checks that the Application is a
 * LibraryApplication and is the same object App holds. It also checks that a POST_JSON request
 * sent through NetWorkRequest reaches the local server and gets a reply. The server starts in
 * @BeforeClass so that its address exists before the Application is created.
 */
package com.lorbenia.mqds;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import qi.android.library.LibraryApplication;
import qi.android.library.network.NetWorkRequest;
import qi.android.library.network.callback.SimpleCallback;
import qi.android.library.network.okhttp.BaseBean;
import qi.android.library.network.request.HttpMethod;
import qi.android.library.network.request.Request2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @BeforeClass
    public static void server() {
        // Runs before Robolectric creates the Application for the test method, which is the order
        // TestShop.startServer requires.
        TestShop.startServer();
    }

    @Test
    public void applicationStartsThroughTinkerDelegate() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof LibraryApplication);
        assertSame(RuntimeEnvironment.getApplication(), App.getApp().getApplication());

        // The network request reaches the server on this machine and comes back on the main thread.
        final BaseBean[] reply = new BaseBean[1];
        Request2 request = new Request2();
        request.setUrl("goodscat/goodsallcat-list");
        request.setMethod(HttpMethod.POST_JSON);
        request.setTag("{}");
        NetWorkRequest.getInstance().execute(request, new SimpleCallback() {
            @Override
            public void onSuccess(Object tag, BaseBean baseBean) {
                reply[0] = baseBean;
            }

            @Override
            public void onError(Object tag, Throwable e) {
            }

            @Override
            public void onFinish() {
            }
        });
        // The callback runs on the main looper, which Robolectric keeps paused, so waitFor has to
        // idle it; without that, reply[0] is never set and the wait times out after 20 s.
        TestShop.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return reply[0] != null;
            }
        });
        // onError and onFinish do nothing, so a failed request shows up as the timeout above
        // rather than reaching this assertion.
        assertEquals("00", reply[0].getCode());
    }
}
