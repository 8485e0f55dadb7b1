/*
 * Shows a web page given by URL and lets the page's script call back into the app. The page loads
 * in initData, with network images held back until it finishes. Progress goes to the bar and the
 * page title to the title view. Script calls arrive through JsBridge as JSON strings and open
 * goods details, open a search, or add to the cart through WebCartPresenter, which requires a
 * logged-in member. Back moves through the page history before leaving the screen.
 */
package com.lorbenia.mqds.ui.window.web;

import android.content.Context;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.lorbenia.mqds.R;
import com.lorbenia.mqds.databinding.ActivityWebviewBinding;
import com.lorbenia.mqds.http.message.web.WebGoodsInfo;
import com.lorbenia.mqds.http.message.web.WebSearchInfo;
import com.lorbenia.mqds.ui.base.BaseMVPActivity;
import com.lorbenia.mqds.ui.window.goods.GoodsInfoActivity;
import com.lorbenia.mqds.ui.window.search.SearchActivity;

import qi.android.library.app.info.Info;
import qi.android.library.utils.GsonUtils;
import qi.android.library.utils.L;

public class WebViewActivity extends BaseMVPActivity<ActivityWebviewBinding, WebCartPresenter> {
    private TextView titleView;
    public WebView webView;
    private WebSettings webSettings;

    /**
     * Puts the URL under the WEB_URL extra that initData reads.
     */
    public static void start(Context context, String url) {
        Intent starter = new Intent(context, WebViewActivity.class);
        starter.putExtra("WEB_URL", url);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    protected void initViews() {
        setToolbarTitle("");
        titleView = binding.getRoot().findViewById(R.id.title);
        webView = binding.webView;
        webSettings = webView.getSettings();
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setBlockNetworkImage(true);
        webSettings.setUseWideViewPort(true);
        // Serves a cached copy whenever one exists, even a stale one, and goes to the network only
        // otherwise.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setJavaScriptEnabled(true);

        webView.setWebViewClient(new PageWebViewClient());
        webView.setWebChromeClient(new ProgressChromeClient());
        // Exposed to page script as the global object mqds, so a page calls mqds.addCart(json) and
        // the like.
        webView.addJavascriptInterface(new JsBridge(), "mqds");
    }

    @Override
    protected void initData() {
        String url = getIntent().getStringExtra("WEB_URL");
        if (url == null) {
            // With no URL nothing has loaded, so canGoBack is false and this closes the activity.
            this.onBackPressed();
        } else {
            // A path starting with "/" is resolved against the mqds.host system property or its
            // default plus "mqds/", so "/goods/1" becomes host + "mqds/goods/1"; full URLs load as
            // given.
            if (url.startsWith("/")) {
                url = System.getProperty("mqds.host", "http://203.0.113.10/") + "mqds/" + url.substring(1);
            }
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        // Steps back through pages inside the view first; only when there is no history does back
        // leave the screen.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    class JsBridge {
        @JavascriptInterface
        public void goodsDetail(String json) {
            // A parse failure, or a null or non-numeric goods id, throws here and is caught and
            // logged, so no screen opens.
            try {
                WebGoodsInfo info = GsonUtils.fromJson(json, WebGoodsInfo.class);
                Bundle args = new Bundle();
                args.putInt("GOODS_ID", Integer.valueOf(info.getGoodsId()));
                openActivity(GoodsInfoActivity.class, args);
            } catch (Exception e) {
                L.logException(e);
            }
        }

        @JavascriptInterface
        public void addCart(String json) {
            try {
                // When not logged in, the JSON is not parsed and checkLogin is called instead.
                if (Info.isLogin()) {
                    WebGoodsInfo info = GsonUtils.fromJson(json, WebGoodsInfo.class);
                    // Missing or empty ids become 0, e.g. goods "12" with an empty product id
                    // gives addToCart(12, 0), which sends the goods id alone; non-numeric ids
                    // throw and are logged.
                    int goodsId = info.getGoodsId() == null || info.getGoodsId().length() <= 0 ? 0 : Integer.valueOf(info.getGoodsId());
                    int productId = info.getProductId() == null || info.getProductId().length() <= 0 ? 0 : Integer.valueOf(info.getProductId());
                    presenter.addToCart(goodsId, productId);
                } else {
                    checkLogin();
                }
            } catch (Exception e) {
                L.logException(e);
            }
        }

        @JavascriptInterface
        public void goodsSearch(String json) {
            try {
                WebSearchInfo info = GsonUtils.fromJson(json, WebSearchInfo.class);
                Bundle args = new Bundle();
                args.putString("CAT_ID", info.getCat());
                args.putString("SORT", info.getSort());
                args.putInt("PAGE", info.getPage());
                openActivity(SearchActivity.class, args);
            } catch (Exception e) {
                L.logException(e);
            }
            // The raw JSON is logged whether or not the search screen opened.
            L.log(json);
        }
    }

    private class ProgressChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Shown on every update and hidden only once progress reaches 100.
            binding.pbWeb.setVisibility(View.VISIBLE);
            binding.pbWeb.setProgress(newProgress);
            if (newProgress == 100) {
                binding.pbWeb.setVisibility(View.GONE);
            }
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            // Only delegates; the title view is filled in onPageFinished instead.
            super.onReceivedTitle(view, title);
        }
    }

    private class PageWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Links and redirects open in this same view.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Images now load, including on later pages in this view, since the block is set only
            // once in initViews.
            webSettings.setBlockNetworkImage(false);
            titleView.setText(view.getTitle());
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            handler.cancel(); // 证书无效时不加载页面
        }
    }
}
