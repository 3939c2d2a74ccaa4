/*
 * Thin wrappers over android.util.Log at debug and error level.
 */
package com.galvirix.myutilslibrary.utils;

import android.util.Log;

/**
 * 日志工具
 */
public class LogUtils {
    private static final String TAG = "LogUtils";

    /**
     * Uses the fixed tag "LogUtils".
     */
    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void d(String tag, String msg, String extra) {
        // msg and extra are joined with one space.
        Log.d(tag, msg + " " + extra);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
