/*
 * Drives the web page screen against the test shop's server. The activity starts with a relative
 * page path. The shadow WebView is then fed the progress, page-finished and link callbacks a real
 * WebView would make, and back presses are checked against the history pushed into it. Last, the
 * object registered as the page's JavaScript interface is called directly, to check that it opens
 * the goods page, adds to the cart and opens search with the given filters.
 */
package com.lorbenia.mqds.ui.window.web;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lorbenia.mqds.R;
import com.lorbenia.mqds.TestShop;
import com.lorbenia.mqds.ui.window.goods.GoodsInfoActivity;
import com.lorbenia.mqds.ui.window.search.SearchActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import static com.lorbenia.mqds.ui.window.goods.GoodsJobsTest.inCart;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebJobsTest {

    @BeforeClass
    public static void server() {
        TestShop.startServer();
    }

    @Test
    public void webPageLoadsGoesBackAndItsScriptOpensGoodsAddsToCartAndSearches() throws Exception {
        TestShop.login("13800000001");
        // as the feed's links start it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra("WEB_URL", "/page/topic-1.html");
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        ShadowWebView web = shadowOf(activity.webView);
        // The relative path in the extra loads as the mqds.host property, then mqds, then that
        // path.
        String url = System.getProperty("mqds.host") + "mqds/page/topic-1.html";
        assertEquals(url, web.getLastLoadedUrl());
        // the shadow keeps no history of its own: the load goes in as the WebView's would
        web.pushEntryToHistory(url);
        // Progress below 100 shows the bar at that value; 100 hides it.
        web.getWebChromeClient().onProgressChanged(activity.webView, 40);
        assertEquals(View.VISIBLE, activity.binding.pbWeb.getVisibility());
        assertEquals(40, activity.binding.pbWeb.getProgress());
        web.getWebChromeClient().onProgressChanged(activity.webView, 100);
        assertEquals(View.GONE, activity.binding.pbWeb.getVisibility());
        web.getWebViewClient().onPageFinished(activity.webView, url);
        // the toolbar shows the title the page reports
        assertEquals(activity.webView.getTitle(), ((TextView) activity.findViewById(R.id.title)).getText().toString());
        // a link in the page opens in the same view
        String link = System.getProperty("mqds.host") + "mqds/page/topic-3.html";
        // The activity loads the link itself, so it becomes the last loaded URL of the same view.
        web.getWebViewClient().shouldOverrideUrlLoading(activity.webView, link);
        assertEquals(link, web.getLastLoadedUrl());

        // a second page in the history: back returns to the first, then leaves
        web.pushEntryToHistory(System.getProperty("mqds.host") + "mqds/page/topic-2.html");
        // With two entries in the history, the first back press goes back in the page: one goBack
        // call, and the activity stays. The second press finishes the activity.
        activity.onBackPressed();
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());

        // the page's script calls window.mqds
        WebViewActivity.JsBridge bridge = (WebViewActivity.JsBridge) web.getJavascriptInterface("mqds");
        // The goodsId in the script's JSON is a string, and it arrives as the int extra GOODS_ID.
        bridge.goodsDetail("{\"goodsId\":\"3\",\"productId\":\"31\"}");
        Intent goods = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsInfoActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals(3, goods.getIntExtra("GOODS_ID", 0));

        int before = inCart(31);
        bridge.addCart("{\"goodsId\":\"3\",\"productId\":\"31\"}");
        // The cart is added to in the background, so the test waits for the success toast before
        // counting again.
        TestShop.waitFor(() -> "添加购物车成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before + 1, inCart(31));

        // The filters pass through as extras: cat and sort stay strings, and page becomes an int.
        bridge.goodsSearch("{\"cat\":\"1\",\"sort\":\"def\",\"page\":1}");
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("1", search.getStringExtra("CAT_ID"));
        assertEquals("def", search.getStringExtra("SORT"));
        assertEquals(1, search.getIntExtra("PAGE", 0));
    }
}
