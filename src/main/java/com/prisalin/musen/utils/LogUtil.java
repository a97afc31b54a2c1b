/*
 * Wraps Logger with one static switch for the whole process. Once disablePrintLog runs, every
 * overload stops logging, and no method turns it back on. The overloads with secondShow add a
 * per-call condition, so a message is printed only when both secondShow and the switch are true.
 */
package com.prisalin.musen.utils;

import com.orhanobut.logger.Logger;

/**
 * describe:日志工具类
 */
public class LogUtil {

    /**
     * Starts enabled; shared by every caller because it is static.
     */
    private static boolean print = true;

    /**
     * One-way: after this call nothing in the class sets print back to true.
     */
    public static void disablePrintLog() {
        print = false;
    }

    /** Log.VERBOSE */
    public static void v(String tag, String msg) {
        if (print)
            Logger.v(tag, msg);
    }

    /** 由表达式决定是否输出，for debug */
    public static void v(String tag, String msg, boolean secondShow) {
        // secondShow is checked first, then the delegate checks print; either one being false
        // suppresses the message.
        if (secondShow)
            v(tag, msg);
    }

    /** Log.VERBOSE */
    public static void v(String tag, String msg, Throwable tr) {
        // Passes the throwable to Logger along with the message.
        if (print)
            Logger.v(tag, msg, tr);
    }

    /** 由表达式决定是否输出，for debug */
    public static void v(String tag, String msg, Throwable tr, boolean secondShow) {
        if (secondShow)
            v(tag, msg, tr);
    }

    /** Log.DEBUG */
    public static void d(String tag, String msg) {
        if (print)
            Logger.d(tag, msg);
    }

    /** 由表达式决定是否输出，for debug */
    public static void d(String tag, String msg, boolean secondShow) {
        if (secondShow)
            d(tag, msg);
    }

    /** Log.DEBUG */
    public static void d(String tag, String msg, Throwable tr) {
        if (print)
            Logger.d(tag, msg, tr);
    }

    /** 由表达式决定是否输出，for debug */
    public static void d(String tag, String msg, Throwable tr, boolean secondShow) {
        if (secondShow)
            d(tag, msg, tr);
    }

    /** Log.INFO */
    public static void i(String tag, String msg) {
        if (print)
            Logger.i(tag, msg);
    }

    /** 由表达式决定是否输出，for debug */
    public static void i(String tag, String msg, boolean secondShow) {
        if (secondShow)
            i(tag, msg);
    }

    /** Log.INFO */
    public static void i(String tag, String msg, Throwable tr) {
        if (print)
            Logger.i(tag, msg, tr);
    }

    /** 由表达式决定是否输出，for debug */
    public static void i(String tag, String msg, Throwable tr, boolean secondShow) {
        if (secondShow)
            i(tag, msg, tr);
    }

    /** Log.WARN */
    public static void w(String tag, String msg) {
        if (print)
            Logger.w(tag, msg);
    }

    /** 由表达式决定是否输出，for debug */
    public static void w(String tag, String msg, boolean secondShow) {
        if (secondShow)
            w(tag, msg);
    }

    /** Log.WARN */
    public static void w(String tag, String msg, Throwable tr) {
        if (print)
            Logger.w(tag, msg, tr);
    }

    /** 由表达式决定是否输出，for debug */
    public static void w(String tag, String msg, Throwable tr, boolean secondShow) {
        if (secondShow)
            w(tag, msg, tr);
    }

    /** Log.ERROR */
    public static void e(String tag, String msg) {
        // Error-level output is also suppressed once print is false.
        if (print)
            Logger.e(tag, msg);
    }

    /** 由表达式决定是否输出，for debug */
    public static void e(String tag, String msg, boolean secondShow) {
        if (secondShow)
            e(tag, msg);
    }

    /** Log.ERROR */
    public static void e(String tag, String msg, Throwable tr) {
        if (print)
            Logger.e(tag, msg, tr);
    }

    /** 由表达式决定是否输出，for debug */
    public static void e(String tag, String msg, Throwable tr, boolean secondShow) {
        if (secondShow)
            e(tag, msg, tr);
    }
}
