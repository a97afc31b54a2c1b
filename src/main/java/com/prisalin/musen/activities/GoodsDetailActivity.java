/*
 * Shows one fan-group activity fetched by id. initData styles the title bar and calls GetDetail
 * with the "id" intent extra, which is posted as faUuid under the request tag "goodsdetail". On
 * code "40000" the resobj is parsed into YQnews and show() fills the image, texts, progress bar
 * and WebView. Any other code shows a failure toast, and a network error only hides the progress.
 * onDestroy cancels the tagged request so Volley delivers no response to the finished screen.
 */
package com.prisalin.musen.activities;

import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.prisalin.musen.MyApp;
import com.prisalin.musen.R;
import com.prisalin.musen.base.activity.BaseTitleActivity;
import com.prisalin.musen.beans.ResBean;
import com.prisalin.musen.beans.YQnews;
import com.prisalin.musen.http.HttpVolley;
import com.prisalin.musen.http.VolleyListener;
import com.prisalin.musen.utils.FastJsonUtils;
import com.prisalin.musen.utils.GlideUtils;
import com.prisalin.musen.utils.ToastUtil;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

/**
 * A fan activity (extra id = its faUuid): picture, title, prices, sales, funding and introduction.
 */
public class GoodsDetailActivity extends BaseTitleActivity {
    /**
     * Drops trailing zeros and keeps at most two decimals: 12.5 shows as "12.5", 30.0 as "30", and
     * 9.999 rounds to "10".
     */
    private final DecimalFormat money = new DecimalFormat("0.##");

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_detail;
    }

    @Override
    protected void initData() {
        titleBar.setTitleBarBackgroundColor(getResources().getColor(R.color.white));
        setTtle("活动详情");
        titleBar.LeftPadding(10, 10, 10, 10);
        titleBar.CenterPadding(0, 0, 20, 0);
        GetDetail(getIntent().getStringExtra("id"));
    }

    private void GetDetail(String id) {
        showProgress();
        Map<String, String> params = new HashMap<>();
        params.put("faUuid", id);
        HttpVolley.RequestPost(this, "http://203.0.113.10/appFangroupActivity/selectBean.ph", "goodsdetail", params, new VolleyListener() {
            @Override
            public void onSuccess(String result) {
                dismissProgress();
                ResBean res = FastJsonUtils.getPerson(result, ResBean.class);
                // Only this exact string counts as success; a missing code also takes the failure
                // branch.
                if ("40000".equals(res.getCode())) {
                    show(FastJsonUtils.getPerson(res.getResobj(), YQnews.class));
                } else {
                    ToastUtil.showShort(context, "数据获取失败!");
                }
            }

            @Override
            public void onError(VolleyError error) {
                dismissProgress();
            }
        });
    }

    private void show(YQnews n) {
        GlideUtils.show(context, n.getFaBackimage(), (ImageView) findViewById(R.id.iv_goods_pic), R.drawable.mrt);
        text(R.id.tv_goods_title, n.getFaTitle());
        text(R.id.tv_goods_price, "¥" + money(n.getFaBeginprice()) + " - ¥" + money(n.getFaEndprice()));
        text(R.id.tv_goods_sold, "已售 " + n.getFaSold() + "  库存 " + n.getFaStock());
        // A null degree counts as 0. The bar is truncated to an int and capped at 100 while the
        // text keeps the real figure: 135.5 sets the bar to 100 but shows "135.5%", and 42.7 sets
        // it to 42.
        double degree = n.getFaCompletionDegree() == null ? 0 : n.getFaCompletionDegree();
        ((ProgressBar) findViewById(R.id.pb_goods)).setProgress((int) Math.min(100, degree));
        text(R.id.tv_goods_money, "已筹 ¥" + money(n.getFaHasmoney()) + " / 目标 ¥" + money(n.getFaTargetmoney())
                + "  " + money(degree) + "%");
        text(R.id.tv_goods_time, n.getFaBegintime() + " 至 " + n.getFaEndtime());
        // A null or empty introduction is replaced by a placeholder text before being loaded as
        // HTML with no base URL.
        String intro = n.getFaIntroduce();
        ((WebView) findViewById(R.id.wv_goods_intro)).loadDataWithBaseURL(null, TextUtils.isEmpty(intro) ? "暂无简介" : intro,
                "text/html", "utf-8", null);
    }

    private String money(Double d) {
        // A null amount formats as "0" instead of throwing when unboxed.
        return money.format(d == null ? 0 : d);
    }

    private void text(int id, String s) {
        ((TextView) findViewById(id)).setText(s);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApp.getHttpQueue().cancelAll("goodsdetail");
    }
}
