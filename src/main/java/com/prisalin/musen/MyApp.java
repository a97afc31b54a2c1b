/*
 * Holds process-wide state behind static members, so every static accessor here depends on
 * onCreate having run first. onCreate stores the instance, opens the "musen" SharedPreferences and
 * creates the Volley queue. It also initializes xUtils, NSDb, FileDownloader and Logger.
 * addActivity and removeActivity maintain a shared list that removeAllActivity uses to finish
 * every listed activity. Account fields, the login flag, the mobile-caching flag and the splash
 * URL are written to the preferences with apply(), which writes asynchronously.
 */
package com.prisalin.musen;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.liulishuo.filedownloader.FileDownloader;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.prisalin.musen.db.NSDb;

import org.xutils.x;

import java.util.ArrayList;
import java.util.List;

/**
 * Application: library set-up, the Volley queue, the account state kept in SharedPreferences and
 * the list of live activities.
 */
public class MyApp extends Application {
    public static MyApp application;
    private static RequestQueue httpQueue;
    private static SharedPreferences sp;
    /**
     * Holds strong references, so an activity stays reachable until removeActivity or
     * removeAllActivity drops it.
     */
    private static final List<Activity> activities = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        sp = getSharedPreferences("musen", MODE_PRIVATE);
        httpQueue = Volley.newRequestQueue(this);
        x.Ext.init(this);
        NSDb.init();
        FileDownloader.setup(this);
        Logger.addLogAdapter(new AndroidLogAdapter());
    }

    @Override
    public void onTerminate() {
        httpQueue.stop();
        Logger.clearLogAdapters();
        activities.clear();
        super.onTerminate();
    }

    public static RequestQueue getHttpQueue() {
        return httpQueue;
    }

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public static void removeAllActivity() {
        // Iterating a copy keeps the loop valid if finish() leads to removeActivity changing this
        // list during the loop.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }

    /** Stores the account; null values remove the stored ones (logout). */
    public static void setActAndPwd(String account, String pwd, String uid) {
        sp.edit().putString("account", account).putString("pwd", pwd).putString("uid", uid).apply();
    }

    public static String getUid() {
        return sp.getString("uid", "");
    }

    public static void SetLoginState(boolean login) {
        sp.edit().putBoolean("login", login).apply();
    }

    public static boolean isLogin() {
        // Both the flag and a non-empty uid are required, so a true flag with no stored uid still
        // reads as logged out.
        return sp.getBoolean("login", false) && !TextUtils.isEmpty(getUid());
    }

    /** Whether caching over the mobile network is allowed. */
    public static boolean getWifiOr4G() {
        return sp.getBoolean("wifiOr4G", false);
    }

    public static void setWifiOr4G(boolean allow) {
        sp.edit().putBoolean("wifiOr4G", allow).apply();
    }

    public static String getSplshUrrl() {
        return sp.getString("splshUrl", "");
    }

    public static void setSplshUrrl(String url) {
        sp.edit().putString("splshUrl", url).apply();
    }
}
