/*
 * Shows an introduction text in a WebView, fetched by a single POST once the screen initialises.
 * initViews sets up the WebView that the request callback later loads into. On success, only the
 * first returned entry's introduction is rendered as HTML. The request carries the tag "abouts" so
 * that onDestroy can cancel it through the shared queue from MyApp.
 */
package com.prisalin.musen.activities;

import android.graphics.Color;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.android.volley.VolleyError;
import com.prisalin.musen.MyApp;
import com.prisalin.musen.R;
import com.prisalin.musen.base.activity.BaseTitleActivity;
import com.prisalin.musen.beans.AboutUsBean;
import com.prisalin.musen.beans.ResBean;
import com.prisalin.musen.http.HttpVolley;
import com.prisalin.musen.http.VolleyListener;
import com.prisalin.musen.utils.FastJsonUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AboutUsActivity extends BaseTitleActivity {
    @BindView(R.id.wb_about_us)
    WebView wbAboutUs;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initData() {
        titleBar.setTitleBarBackgroundColor(getResources().getColor(R.color.white));
        setTtle("关于我们");
        titleBar.LeftPadding(10, 10, 10, 10);
        titleBar.CenterPadding(0, 0, 20, 0);
        // The request is asynchronous, so the WebView stays blank until onSuccess runs.
        GetAboutUs();
    }

    @Override
    protected void initViews() {
        super.initViews();
        initWebView();
    }

    private void initWebView() {
        WebSettings webSettings = wbAboutUs.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Every link tapped in the page is loaded into this same WebView, and returning true tells
        // the WebView that the URL has been handled here.
        wbAboutUs.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        webSettings.setAllowFileAccess(true);
        webSettings.setBuiltInZoomControls(false);
        wbAboutUs.setBackgroundColor(Color.TRANSPARENT);
    }

    private void GetAboutUs() {
        // The map stays empty, so the endpoint is called with no form parameters.
        Map<String, String> map = new HashMap<>();
        // The "abouts" tag is the key that onDestroy uses to cancel this request.
        HttpVolley.RequestPost(this, "http://203.0.113.10/appSysAboutUs/searchAll.ph", "abouts", map,
                new VolleyListener() {
                    @Override
                    public void onSuccess(String result) {
                        ResBean res = FastJsonUtils.getPerson(result, ResBean.class);
                        // Only a response code equal to "40000" is handled. Any other code, or an
                        // error, leaves the WebView unchanged.
                        if ("40000".equals(res.getCode())) {
                            final List<AboutUsBean> aboutUsBeans = FastJsonUtils.getPersonList(res.getResobj(), AboutUsBean.class);
                            // A null or empty list gives null here, which the next line turns into
                            // the fixed fallback text.
                            String AuIntrodution = aboutUsBeans == null || aboutUsBeans.isEmpty() ? null : aboutUsBeans.get(0).getAuIntrodution();
                            // The base URL and history URL are null, and the content is treated as
                            // UTF-8 HTML. An empty or missing introduction shows the fallback text
                            // instead.
                            wbAboutUs.loadDataWithBaseURL(null, TextUtils.isEmpty(AuIntrodution) ? "暂无简介" : AuIntrodution, "text/html", "utf-8", null);
                        }
                    }

                    @Override
                    public void onError(VolleyError error) {

                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any in-flight request with this tag, so a late response is not delivered after
        // the screen is gone.
        MyApp.getHttpQueue().cancelAll("abouts");
    }
}
