/*
 * doInBackground adds up the byte length of every file under the given roots and formats the
 * total. onPostExecute then sets that text on the main thread. getFolderSize and formatSize are
 * static and can be used on their own. getFolderSize walks directories recursively and counts a
 * null or missing path as 0.
 */
package com.prisalin.musen.utils;

import android.os.AsyncTask;
import android.widget.TextView;

import java.io.File;
import java.util.Locale;

/**
 * Sizes a folder off the main thread and writes the size ("0.00B", "1.25MB" ...) into a TextView.
 */
public class GlideCacheUtils extends AsyncTask<File, Void, String> {
    private final TextView textView;

    public GlideCacheUtils(TextView textView) {
        this.textView = textView;
    }

    @Override
    protected String doInBackground(File... files) {
        long size = 0;
        for (File file : files) {
            size += getFolderSize(file);
        }
        return formatSize(size);
    }

    @Override
    protected void onPostExecute(String size) {
        if (textView != null) {
            textView.setText(size);
        }
    }

    public static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        // listFiles returns null when the directory can't be read, and such a directory counts as
        // 0 bytes.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    public static String formatSize(long size) {
        String[] units = {"B", "KB", "MB", "GB"};
        double value = size;
        int i = 0;
        // Divides by 1024 until the value is under 1024 or the unit is GB. 1310720 bytes goes
        // 1280, then 1.25, giving "1.25MB"; sizes over 1024 GB stay in GB.
        while (value >= 1024 && i < units.length - 1) {
            value /= 1024;
            i++;
        }
        return String.format(Locale.US, "%.2f%s", value, units[i]);
    }
}
