/*
 * Writes debug-level messages to Logcat; log always uses the tag "LogUtils2".
 */
package com.albeza.common.lib.utils;

import android.util.Log;

/**
 * Debug log lines under a default or a given tag.
 */
public class LogUtils2 {

    public static void log(String msg) {
        Log.d("LogUtils2", msg);
    }

    public static void logWithTag(String tag, String msg) {
        Log.d(tag, msg);
    }
}
