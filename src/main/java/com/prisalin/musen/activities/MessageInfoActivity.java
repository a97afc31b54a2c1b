/*
 * Shows one message's HTML body, taken from the "news` intent extra, in a WebView and tells the
 * server it has been read. The WebView is set up in initViews and filled in initData. The read
 * flag goes out as a tagged POST with the id from the "newsID" extra. onPause cancels any request
 * still holding that tag.
 */
package com.prisalin.musen.activities;

import android.graphics.Color;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.android.volley.VolleyError;
import com.prisalin.musen.MyApp;
import com.prisalin.musen.R;
import com.prisalin.musen.base.activity.BaseTitleActivity;
import com.prisalin.musen.beans.ResBean;
import com.prisalin.musen.http.HttpVolley;
import com.prisalin.musen.http.VolleyListener;
import com.prisalin.musen.utils.FastJsonUtils;

import java.util.HashMap;
import java.util.Map;

public class MessageInfoActivity extends BaseTitleActivity{

    @BindView(R.id.wb_about_us)
    WebView wbAboutUs;
    /**
     * HTML markup shown as the page body; it is not fetched, only rendered.
     */
    private String news;
    /**
     * Sent as "newsUuid" so the server knows which message to mark read.
     */
    private String newsID;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initData() {
        news = getIntent().getStringExtra("news");
        newsID = getIntent().getStringExtra("newsID");
        titleBar.setTitleBarBackgroundColor(getResources().getColor(R.color.white));
        setTtle("消息详情");
        titleBar.LeftPadding(10,10,10,10);
        titleBar.CenterPadding(0,0,20,0);
        // The HTML is loaded as is with its charset, so '%' and '#' in it are not read as URL escapes.
        wbAboutUs.loadDataWithBaseURL(null, news, "text/html", "utf-8", null);
        // Runs on every open, so reopening an already read message posts the flag again.
        SetIsRead();//设置已读
    }

    @Override
    protected void initViews() {
        super.initViews();
        initWebView();
    }

    private void initWebView(){
        WebSettings webSettings = wbAboutUs.getSettings();
        webSettings.setJavaScriptEnabled(false);
        // Returning true after loadUrl keeps clicked links inside this WebView instead of passing
        // them to another app.
        wbAboutUs.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        webSettings.setAllowFileAccess(false);
        webSettings.setBuiltInZoomControls(false);
        wbAboutUs.setBackgroundColor(Color.TRANSPARENT);
    }
    //设置是否已读
    private void SetIsRead() {
        Map<String,String> params = new HashMap<String,String>();
        params.put("newsUuid",newsID);
        params.put("newsIsRead","1");
        HttpVolley.RequestPost(MessageInfoActivity.this, "http://203.0.113.10/appSysNews/updateById.ph", "newisread", params, new VolleyListener() {
            @Override
            public void onSuccess(String response) {
                ResBean res = FastJsonUtils.getPerson(response, ResBean.class);
                if("40000".equals(res.getCode())){

                }
            }
            @Override
            public void onError(VolleyError error) {
            }
        });

    }
    @Override
    protected void onPause() {
        super.onPause();
        // Cancels by tag, so a read-flag post still pending when the screen pauses is dropped.
        MyApp.getHttpQueue().cancelAll("newisread");
    }
}
