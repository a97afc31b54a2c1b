/*
 * Runs one file download at a time, driven by start intents, and records its progress on a
 * DownloadVideoModel. Each start command reads the model from the intent extra. A DownloadStart
 * action cancels any running transfer and begins a new one through XUtil; a DownloadPaus action
 * cancels the current one. The transfer callback writes state codes and byte counts into the
 * model, posts progress on EventBus and saves the model to NSDb when the request ends. On stop or
 * destroy, a model still marked "1" is saved as "2" before the transfer held in cancelable is
 * cancelled.
 */
package com.prisalin.musen.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.prisalin.musen.db.NSDb;
import com.prisalin.musen.http.MyProgressCallBack;
import com.prisalin.musen.model.DownloadVideoModel;
import com.prisalin.musen.model.EventModel;
import com.prisalin.musen.utils.XUtil;
import com.orhanobut.logger.Logger;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.xutils.common.Callback;
import org.xutils.ex.DbException;
import org.xutils.http.RequestParams;

public class DownloadService extends Service {
    public static final String KEY_DOWNLOAD_MODEL = "download_model";
    public static final String DownloadStart = "DownloadStart";
    public static final String DownloadPaus = "DownloadPaus";
    public static final String DownloadWait = "DownloadWait";

    /**
     * Handle on the transfer started by the last DownloadStart; the only way the service can
     * cancel it.
     */
    private Callback.Cancelable cancelable;

    /**
     * Replaced on every start command, including pause and wait, so stop and destroy inspect
     * whichever model arrived last; an intent without the extra sets it to null.
     */
    DownloadVideoModel model;

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public boolean stopService(Intent name) {
        // The callback sets "1" in onStarted, so a transfer cut off by stopping would otherwise
        // stay saved as in progress; it is rewritten as "2", the code onCancelled uses.
        if (model != null && "1".equals(model.getDownState())) {
            model.setDownState("2");
            try {
                NSDb.db.saveOrUpdate(model);
            } catch (DbException e) {
                e.printStackTrace();
            }
        }
        Logger.e("stopService");
        cancleDownload();
        return super.stopService(name);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Same save as in stopService, so the state is persisted whichever teardown path runs.
        if (model != null && "1".equals(model.getDownState())) {
            model.setDownState("2");
            try {
                NSDb.db.saveOrUpdate(model);
            } catch (DbException e) {
                e.printStackTrace();
            }
        }
        Logger.e("Service执行onDestroy");
        cancleDownload();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            model = (DownloadVideoModel) intent.getSerializableExtra(KEY_DOWNLOAD_MODEL);
            if (DownloadStart.equals(intent.getAction())) {
                // Cancelling first keeps a single active transfer; the old callback's onCancelled
                // then marks its own model "2".
                if (cancelable != null && !cancelable.isCancelled()) {
                    cancelable.cancel();
                }
                startDownload(model);
            } else if (DownloadPaus.equals(intent.getAction())) {
                cancleDownload();
            } else if (DownloadWait.equals(intent.getAction())) {
            }
        }
        // The base implementation's restart mode is kept.
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Requires a non-null model; the anonymous callback captures this parameter, so later commands
     * that replace the field do not redirect this transfer's updates.
     */
    private void startDownload(DownloadVideoModel model) {
        final RequestParams params = new RequestParams(model.getDownPath());
        cancelable = XUtil.DownLoadFile(model.getSavePath(), params, new MyProgressCallBack<File>() {
            @Override
            public void onStarted() {
                super.onStarted();
                model.setDownState("1");
            }

            @Override
            public void onWaiting() {
                super.onWaiting();
            }

            // xUtils calls onFinished after onSuccess, onError or onCancelled, so the saved model
            // already carries "3", "4" or "2".
            @Override
            public void onFinished() {
                super.onFinished();
                try {
                    NSDb.db.saveOrUpdate(model);
                } catch (DbException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                super.onCancelled(cex);
                model.setDownState("2");
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                model.setDownState("4");
            }

            @Override
            public void onSuccess(File result) {
                super.onSuccess(result);
                model.setDownState("3");
            }

            // Fires repeatedly; total and current are copied into the model, which is saved only
            // in onFinished, and posted with the file ID so subscribers can tell which video
            // moved.
            @Override
            public void onLoading(long total, long current, boolean isDownloading) {
                super.onLoading(total, current, isDownloading);
                model.setFileSize(total);
                model.setComplete(current);

                EventModel eventModel = new EventModel();
                eventModel.setTotal(total);
                eventModel.setCurrent(current);
                eventModel.setVideoID(model.getFileID());
                EventBus.getDefault().post(eventModel);

                Logger.e("进度" + current);
            }
        });
    }

    /**
     * Same test as the guard in cancleDownload: a handle exists and has not been cancelled.
     */
    private boolean isDownloadIng() {
        return cancelable != null && !cancelable.isCancelled();
    }

    private void cancleDownload() {
        if (cancelable != null && !cancelable.isCancelled()) {
            cancelable.cancel();
        }
    }

    /**
     * Returning null means clients cannot bind; the service is driven only by start intents.
     */
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
