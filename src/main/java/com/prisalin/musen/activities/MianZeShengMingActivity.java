/*
 * Fetches the disclaimer text from the server and renders it as HTML in a WebView, with a
 * placeholder when there is none. initData sets the title and starts the POST. The success
 * callback writes straight into the WebView that initWebView set up. The request carries a tag so
 * onDestroy can cancel it if the screen closes first.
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
import com.prisalin.musen.beans.MianZenBean;
import com.prisalin.musen.beans.ResBean;
import com.prisalin.musen.http.HttpVolley;
import com.prisalin.musen.http.VolleyListener;
import com.prisalin.musen.utils.FastJsonUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MianZeShengMingActivity extends BaseTitleActivity{

    @BindView(R.id.wb_about_us)
    WebView wbAboutUs;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initData() {
        titleBar.setTitleBarBackgroundColor(getResources().getColor(R.color.white));
        setTtle("免责声明");
        titleBar.LeftPadding(10,10,10,10);
        titleBar.CenterPadding(0,0,20,0);
        MianZe();//获取免责声明
    }

    @Override
    protected void initViews() {
        super.initViews();
        initWebView();
    }
    private void initWebView(){
        WebSettings webSettings = wbAboutUs.getSettings();
        webSettings.setJavaScriptEnabled(false);
        // Returning true after loadUrl keeps link clicks in this WebView rather than opening
        // another app.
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
    //获取免责声明内容
    private void MianZe(){
        Map<String,String> params = new HashMap<String,String>();
        params.put("setType","1");//1.免责声明
        // The "mianzeshengming" tag must stay equal to the one cancelled in onDestroy.
        HttpVolley.RequestPost(MianZeShengMingActivity.this, "http://203.0.113.10/appSysSet/searchAll.ph", "mianzeshengming", params, new VolleyListener() {
            @Override
            public void onSuccess(String response) {
                ResBean res = FastJsonUtils.getPerson(response, ResBean.class);
                if("40000".equals(res.getCode())){
                    // resobj holds a JSON array of entries; only the first one is used.
                    List<MianZenBean> list = FastJsonUtils.getPersonList(res.getResobj(),MianZenBean.class);
                    // A null or empty list yields a null intro. For example, a reply with two
                    // entries shows only the first entry's setContent.
                    String intro = (list == null || list.isEmpty()) ? null : list.get(0).getSetContent();
                    // TextUtils.isEmpty treats both null and "" as empty, so either case shows the
                    // "暂无简介" placeholder instead of a blank page.
                    wbAboutUs.loadDataWithBaseURL(null, TextUtils.isEmpty(intro)?"暂无简介": intro, "text/html", "utf-8", null);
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
        // A response that arrives after the screen is closed is discarded with its request.
        MyApp.getHttpQueue().cancelAll("mianzeshengming");
    }
}
