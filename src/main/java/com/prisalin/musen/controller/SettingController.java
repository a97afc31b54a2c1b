/*
 * Runs the cache-clearing flow of the settings screen. clearCache creates the dialog and stores it
 * in the shared dialog field, then starts a size calculation whose result goes into the dialog's
 * cache view. Pressing OK starts the clearing, and after Glide's disk cache has been cleared in
 * the background, the handler shows a short success toast.
 */
package com.prisalin.musen.controller;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.bumptech.glide.Glide;
import com.prisalin.musen.R;
import com.prisalin.musen.dialogs.AlertTwoBtnDialog;
import com.prisalin.musen.utils.GlideCacheUtils;
import com.prisalin.musen.utils.ToastUtil;

import java.io.File;

/**
 * 设置页面的控制器
 */
public class SettingController {
    private Context context;
    private AlertTwoBtnDialog dialog;

    protected static final String TAG = "SettingController";

    public SettingController(Context context) {
        this.context = context;
    }

    /**
     * 获取glide加载的资源,缓存的大小
     */
    public void getGlideCache() {
        // dialog must be non-null here, and only clearCache assigns it, so this method works only
        // after clearCache has created the dialog.
        GlideCacheUtils glideCacheUtil = new GlideCacheUtils(dialog.getCache());
        // The disk cache folder that MyGlideModule sets: "glide" inside getExternalCacheDir(), or
        // inside getCacheDir() when there is no external cache dir.
        glideCacheUtil.execute(new File(context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir(), "glide"));
    }

    /**
     * 清除图片磁盘缓存
     */
    private void clearGlideCache() {

        // The disk clear is file work, so it runs in doInBackground. onPostExecute runs on the
        // main thread after it ends, so the success message is sent only once the disk cache is
        // cleared. The memory clear below runs at once on the calling thread.
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                Glide.get(context).clearDiskCache();
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                clearGetCache();
            }
        }.execute();
        //清除内存缓存
        Glide.get(context).clearMemory();
    }

    /**
     * 清除缓存
     */
    public void clearCache() {
        // A new dialog is built on each call and replaces the field, so the OK listener and the
        // size task both use this newest instance.
        dialog = new AlertTwoBtnDialog(context, R.style.centerDialog_style);
        dialog.setTitle("缓存大小：");
        getGlideCache();
        dialog.setInfo("您确定清理缓存吗？");
        dialog.getButtonOk().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearGlideCache();
                dialog.dismiss();
            }
        });
        // Replaces the cancel listener that the dialog's initView installs; the effect is the same
        // cancel call.
        dialog.getButtonCannel().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.show();
    }

    /**
     * 发送缓存清理结果的提示消息
     */
    private void clearGetCache() {
        Message msg = Message.obtain();
        try {
            // Code 1 maps to the success toast in the handler; code 2 is sent only if sending the
            // first message throws.
            msg.what = 1;
            handler.sendMessage(msg);
        } catch (Exception e) {
            e.printStackTrace();
            handler.sendEmptyMessage(2);
        }
    }

    /**
     * Created with the no-argument constructor, so it is bound to the looper of the thread that
     * constructs the controller. Codes other than 1 and 2 are ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    ToastUtil.showShort(context, "缓存清理成功");
                    break;
                case 2:
                    ToastUtil.showShort(context, "缓存清理失败");
                    break;
            }
        }
    };
}
