/*
 * Shows a web page on a screen with a title bar. getLayoutId supplies the layout, initViews sets
 * up the WebView, and initData styles the title bar and loads the URL from the launching intent.
 * initViews must run before initData, because initData uses webView.
 */
package com.prisalin.musen.activities;

import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.prisalin.musen.R;
import com.prisalin.musen.base.activity.BaseTitleActivity;

/**
 * Shows the page of the "url" extra in a WebView.
 */
public class WebActivity extends BaseTitleActivity {
    private WebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected void initViews() {
        super.initViews();
        webView = (WebView) findViewById(R.id.wv_web);
        webView.getSettings().setJavaScriptEnabled(true);
        // Loading the URL here and returning true keeps every link navigation inside this WebView
        // instead of handing it to another app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }

    @Override
    protected void initData() {
        titleBar.setTitleBarBackgroundColor(getResources().getColor(R.color.white));
        setTtle("详情");
        titleBar.LeftPadding(10, 10, 10, 10);
        titleBar.CenterPadding(0, 0, 20, 0);
        String url = getIntent().getStringExtra("url");
        // With a missing or empty "url" extra nothing is loaded, and the view stays blank.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }
}
