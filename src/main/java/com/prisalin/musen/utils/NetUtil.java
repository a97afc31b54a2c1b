/*
 * Returns true only when an active network exists, is connected and has type TYPE_WIFI. The lookup
 * goes through NetUtils.getActiveInfo.
 */
package com.prisalin.musen.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the active network is Wi-Fi.
 */
public class NetUtil {

    public static boolean isWifi(Context context) {
        NetworkInfo info = NetUtils.getActiveInfo(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
