/*
 * Shows a splash picture and then opens MainActivity after a delay. initData starts the picture
 * request through getSplsh and schedules the launch on handler; onResume replaces that launch with
 * a fresh 3 s one, and onDestroy removes whatever is still pending. getSplsh sends the uuid stored
 * in MyApp by the previous successful response, shows the returned picture, stores the next uuid
 * and keeps a link. Tapping the picture, once a link is known, opens MainActivity with WebActivity
 * on top and finishes.
 */
package com.prisalin.musen.activities;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prisalin.musen.MainActivity;
import com.prisalin.musen.MyApp;
import com.prisalin.musen.R;
import com.prisalin.musen.base.activity.BaseActivity;
import com.prisalin.musen.beans.SplishBean;
import com.prisalin.musen.http.AHttpClient;
import com.prisalin.musen.utils.FastJsonUtils;
import com.prisalin.musen.utils.GlideUtils;

public class WelcomeActivity extends BaseActivity {

    /**
     * Created in initData; onResume and onDestroy call methods on it, so initData has to run
     * before either of them.
     */
    Handler handler;

    @BindView(R.id.ivPicture)
    ImageView ivPicture;
    /**
     * Stays null until a successful response sets it, so taps before then do nothing.
     */
    private String link;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void initData() {
        super.initData();
        getSplsh();
        handler = new Handler();
        // After 3000 ms (3 s) this opens MainActivity and finishes, so Back does not return to the
        // splash screen. onResume drops it and posts the same launch again.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(WelcomeActivity.this, MainActivity.class));
                finish();
            }
        }, 3000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the pending launch so a destroyed activity never starts MainActivity.
        handler.removeCallbacksAndMessages(null);

    }

    @Override
    protected boolean translucentStatusBar() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Drops the launch still pending from initData or an earlier resume, so one launch is queued.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(WelcomeActivity.this, MainActivity.class));
                finish();
            }
        }, 3000);
    }

    private void getSplsh() {
        // The response is handled in success; failed is empty, so on failure the image view keeps
        // whatever the layout gives it.
        AHttpClient aHttpClient = new AHttpClient(context, "http://203.0.113.10/appSysCarouselPicture/selectBeanByCpuuid.ph") {
            @Override
            public void success(String response) {
                SplishBean splishBean = FastJsonUtils.getPerson(response, SplishBean.class);
                // The picture, next uuid and link are used only when the code is the string
                // "40000" and resobj is present; any other case falls through to the bundled
                // image.
                if ("40000".equals(splishBean.getCode())) {
                    if (splishBean.getResobj() != null) {
                        String splshUrl = splishBean.getResobj().getCpPicture();
                        GlideUtils.showDefault(null, splshUrl, ivPicture, 0);
                        // The stored uuid is what the next call to getSplsh sends as cpUuid.
                        MyApp.setSplshUrrl(splishBean.getResobj().getNextCpuuid());
                        link = splishBean.getResobj().getCpLink();
                        return;
                    }
                }
                ivPicture.setImageResource(R.drawable.qidongye);
            }

            @Override
            public void failed() {
            }
        };
        // On the first run nothing is stored yet, so the request goes out without cpUuid.
        if (!TextUtils.isEmpty(MyApp.getSplshUrrl())) {
            aHttpClient.addParameter("cpUuid", MyApp.getSplshUrrl());
        }
        aHttpClient.post();
    }

    @OnClick(R.id.ivPicture)
    public void onViewClicked() {
        if (!TextUtils.isEmpty(link)) {
            // MainActivity is started first so WebActivity sits above it; Back from the web page
            // then lands on MainActivity instead of leaving the app.
            startActivity(new Intent(WelcomeActivity.this, MainActivity.class));
            startActivity(new Intent(WelcomeActivity.this, WebActivity.class).putExtra("url", link));
            finish();
        }
    }
}
