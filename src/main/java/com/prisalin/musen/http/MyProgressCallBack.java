package com.prisalin.musen.http;

import org.xutils.common.Callback;

/**
 * An xUtils progress callback whose methods all do nothing; subclasses override what they need.
 */
public class MyProgressCallBack<T> implements Callback.ProgressCallback<T> {
    @Override
    public void onWaiting() {
    }

    @Override
    public void onStarted() {
    }

    @Override
    public void onLoading(long total, long current, boolean isDownloading) {
    }

    @Override
    public void onSuccess(T result) {
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
    }

    @Override
    public void onCancelled(Callback.CancelledException cex) {
    }

    @Override
    public void onFinished() {
    }
}
