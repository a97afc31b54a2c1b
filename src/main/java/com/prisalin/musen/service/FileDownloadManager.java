/*
 * Downloads a splash image with FileDownloader to a fixed sdcard path, then copies it to a second
 * fixed path. startDownload stores the URL in a field so the completed callback can hand it to
 * MyApp.setSplshUrrl once the copy succeeds. Every listener callback is forwarded through update
 * to each registered DownloadStatusUpdater. The single instance is built lazily by the holder
 * class on the first getImpl call. Only a task tagged "splsh" triggers the copy, and the copy step
 * also deletes the downloaded file and unbinds the FileDownloader service.
 */
package com.prisalin.musen.service;

import android.util.Log;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.prisalin.musen.MyApp;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class FileDownloadManager {
    public static final String savePath = "/mnt/sdcard/system/YangQi/splsh.png";
    public static final String saveNewPath = "/mnt/sdcard/system/YangQi/splshNew.png";
    /**
     * Overwritten by each startDownload, so the completed callback reports the most recently
     * requested URL.
     */
    private String  url;

    public static FileDownloadManager getImpl() {
        return HolderClass.INSTANCE;
    }

    /**
     * The JVM initialises HolderClass only when getImpl first reads INSTANCE, which gives lazy,
     * thread-safe creation without locking.
     */
    private static final class HolderClass {
        private static final FileDownloadManager INSTANCE = new FileDownloadManager();
    }
    private ArrayList<DownloadStatusUpdater> updaterList = new ArrayList<>();

    /**
     * Queues the task against downloadListener, then start(downloadListener, true) runs the tasks
     * queued with that listener one after another. setCallbackProgressTimes(100) caps progress
     * callbacks at about 100 per download.
     */
    public void startDownload(String downUrl) {
        this.url = downUrl;
        FileDownloader.getImpl().create(downUrl)
                .setPath(
                        savePath)
                .setListener(downloadListener)
                .setCallbackProgressTimes(100)
                .setTag(
                        "splsh")
                .asInQueueTask()
                .enqueue();
        FileDownloader.getImpl().start(downloadListener, true);
    }

    /**
     * contains uses equals, so registering the same updater twice has no effect.
     */
    public void addUpdater(final DownloadStatusUpdater updater) {
        if (!updaterList.contains(updater)) {
            updaterList.add(updater);
        }
    }

    /**
     * Returns true only if the updater was registered.
     */
    public boolean removeUpdater(final DownloadStatusUpdater updater) {
        return updaterList.remove(updater);
    }

    /**
     * Iterates a shallow clone so an updater may add or remove itself during the callback without
     * a ConcurrentModificationException on updaterList.
     */
    private void update(final BaseDownloadTask task) {
        final List<DownloadStatusUpdater> updaterListCopy = (List<DownloadStatusUpdater>) updaterList
                .clone();
        for (final DownloadStatusUpdater updater : updaterListCopy) {
            updater.update(task);
        }
    }

    FileDownloadListener downloadListener = new FileDownloadListener() {

        // Each callback reads the tag only for its log line, then forwards the task to every
        // updater.
        @Override
        protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            final String key = (String) task.getTag();
            Log.e("FileDownloadListener", "pending" + key);
            FileDownloadManager.this.update(task);
        }

        @Override
        protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
            final String key = (String) task.getTag();
            Log.e("FileDownloadListener", "connected" + key);
            FileDownloadManager.this.update(task);
        }

        @Override
        protected void started(BaseDownloadTask task) {
            super.started(task);
            final String key = (String) task.getTag();
            Log.e("FileDownloadListener", "started" + key);
            FileDownloadManager.this.update(task);

        }

        @Override
        protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            final String key = (String) task.getTag();
            Log.e("FileDownloadListener", "progress" + key + "//////" + soFarBytes + "//////" + totalBytes);
            FileDownloadManager.this.update(task);

        }

        // Forwards to update like the other callbacks; updaters' own blockComplete method is not
        // called from here.
        @Override
        protected void blockComplete(BaseDownloadTask task) {
            final String key = (String) task.getTag();
            Log.e("FileDownloadListener", "blockComplete" + key);
            FileDownloadManager.this.update(task);
        }

        // Called while FileDownloader retries; retryingTimes and soFarBytes are only in the task
        // the updaters receive.
        @Override
        protected void retry(final BaseDownloadTask task, final Throwable ex, final int retryingTimes, final int soFarBytes) {

            final String key = (String) task.getTag();
            Log.e("FileDownloadListener", "retry" + key);
            FileDownloadManager.this.update(task);
        }

        @Override
        protected void completed(BaseDownloadTask task) {
            String key = (String) task.getTag();
            Log.e("FileDownloadListener", "completed" + key);
            FileDownloadManager.this.update(task);
            // The file is copied from savePath to saveNewPath and the source deleted. setSplshUrrl
            // runs only if the copy succeeded.
            if ("splsh".equals(key)) {
                File fromFile = new File(FileDownloadManager.savePath);
                File toFile = new File(FileDownloadManager.saveNewPath);
                if (mCopyFile(fromFile, toFile)) {
                    MyApp.setSplshUrrl(url);
                }
            }
        }

        @Override
        protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            final String key = (String) task.getTag();
            Log.e("FileDownloadListener", "paused" + key);
            FileDownloadManager.this.update(task);
        }

        // The exception is logged after the tag and the task forwarded; nothing is retried or
        // cleaned up here.
        @Override
        protected void error(BaseDownloadTask task, Throwable e) {
            String key = (String) task.getTag();
            Log.e("FileDownloadListener", "error");
            Log.e("FileDownloadListener", key + e.toString());
            FileDownloadManager.this.update(task);

        }

        // FileDownloader calls warn when an identical task is already pending or running, so the
        // duplicate request is only logged and forwarded.
        @Override
        protected void warn(BaseDownloadTask task) {
            final String key = (String) task.getTag();
            Log.e("FileDownloadListener", "warn" + key);

            FileDownloadManager.this.update(task);
        }
    };

    /**
     * Listeners registered through addUpdater; update receives the task on every state change.
     */
    public interface DownloadStatusUpdater {

        void update(final BaseDownloadTask task);

        void blockComplete(BaseDownloadTask task);
    }

    /**
     * Copies in 4 KB chunks, then deletes the source and unbinds the FileDownloader service. If an
     * exception is thrown, those last two steps are skipped, the streams are closed and false is
     * returned.
     */
    public boolean mCopyFile(File fromFile, File toFile) {
        try (FileInputStream fosfrom = new FileInputStream(fromFile);
             FileOutputStream fosto = new FileOutputStream(toFile)) {
            byte bt[] = new byte[1024 * 4];
            int c;
            // read returns -1 at end of file, which ends the loop; an empty source produces an
            // empty destination and still returns true.
            while ((c = fosfrom.read(bt)) > 0) {
                fosto.write(bt, 0, c); //将内容写到新文件当中
            }
            // Closing before deleteFile releases the source file; try-with-resources closes both
            // again, which has no further effect.
            fosfrom.close();
            fosto.close();
            // The delete result is ignored, so true is returned even if the source remains.
            deleteFile(fromFile);
            FileDownloader.getImpl().unBindService();
            return true;
        } catch (FileNotFoundException e) {
            Log.i("复制文件异常", e.toString());
        } catch (IOException e) {
            Log.i("复制文件异常", e.toString());
        }
        return false;
    }

    /**
     * Returns false for a directory or a missing path; true only if File.delete succeeded.
     */
    public boolean deleteFile(File file) {
        if (file.isFile() && file.exists()) {
            return file.delete();
        }
        return false;
    }
}
