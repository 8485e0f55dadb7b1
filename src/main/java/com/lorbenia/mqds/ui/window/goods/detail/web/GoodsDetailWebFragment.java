/*
 * Shows a goods item's detail page in a WebView and lets two tabs ask that page to switch between
 * detail and spec content. newInstance stores the page URL in the arguments. initView configures
 * the WebView and must run before initData, which reads the URL and loads it. Network images stay
 * blocked until DetailWebViewClient sees the page finish, and the same client keeps the WebView
 * from following links.
 */
package com.lorbenia.mqds.ui.window.goods.detail.web;

import android.net.http.SslError;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lorbenia.mqds.R;
import com.lorbenia.mqds.databinding.FragmentGoodsDetailWebBinding;
import com.lorbenia.mqds.ui.base.BaseDataBindingFragment;

/**
 * 商品明细WEB页
 */
public class GoodsDetailWebFragment
        extends BaseDataBindingFragment<FragmentGoodsDetailWebBinding>
        implements View.OnClickListener {

    /**
     * Returns a fragment carrying url under the WEB_DETAIL_URL argument key; initData reads the
     * same key, so the two must match.
     */
    public static GoodsDetailWebFragment newInstance(String url) {
        GoodsDetailWebFragment fragment = new GoodsDetailWebFragment();
        Bundle bundle = new Bundle();
        bundle.putString("WEB_DETAIL_URL", url);
        fragment.setArguments(bundle);
        return fragment;
    }

    public WebView webView;
    private WebSettings webSettings;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_detail_web;
    }

    @Override
    protected void initView() {
        webView = binding.wvDetail;
        webView.setFocusable(false);
        webSettings = webView.getSettings();
        // 设置自适应屏幕，两者合用
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // Network images are held back while loading; onPageFinished lifts the block, and only
        // after that do they load.
        webSettings.setBlockNetworkImage(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setJavaScriptEnabled(true);
        webView.setWebViewClient(new DetailWebViewClient());

        binding.tvGoodsDetail.setOnClickListener(this);
        binding.tvGoodsConfig.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        if (getArguments() != null) {
            String url = getArguments().getString("WEB_DETAIL_URL");
            // A missing or empty URL loads nothing and leaves the WebView blank.
            if (url != null && url.length() > 0) {
                webView.loadUrl(url);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Each tab colours itself primary and the other grey, then calls showInfo in the loaded
        // page: an empty argument for details, 'spe' for specs. This only has an effect once a
        // page that defines showInfo has loaded.
        switch (view.getId()) {
            case R.id.tv_goods_detail:
                binding.tvGoodsDetail.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color_primary));
                binding.tvGoodsConfig.setTextColor(ContextCompat.getColor(getContext(), R.color.text_grayA));
                webView.loadUrl("javascript:showInfo('')");
                break;
            case R.id.tv_goods_config:
                binding.tvGoodsConfig.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color_primary));
                binding.tvGoodsDetail.setTextColor(ContextCompat.getColor(getContext(), R.color.text_grayA));
                webView.loadUrl("javascript:showInfo('spe')");
                break;
        }
    }

    private class DetailWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true claims every link navigation as handled without loading it, so taps
            // on links inside the page go nowhere; loadUrl calls from this fragment are not
            // affected.
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            webSettings.setBlockNetworkImage(false);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Cancelling aborts the load on any certificate error instead of proceeding.
            handler.cancel();
        }
    }
}
