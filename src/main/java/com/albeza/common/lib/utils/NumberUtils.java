/*
 * Keeps the application passed to init in a static field, which getContext, getApplication and
 * getAppBuild read. It also sums numeric texts, or finds their maximum, through
 * NumberUtils2.parseDouble. init must run before the context methods, or they return null or
 * throw.
 */
package com.albeza.common.lib.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.albeza.common.lib.SuperApplication;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;

/**
 * Application context holder plus small number helpers for the charts.
 */
public class NumberUtils {
    /**
     * Null until init is called; held for the life of the process.
     */
    private static SuperApplication application;

    public static void init(SuperApplication app) {
        application = app;
    }

    public static Context getContext() {
        return application;
    }

    public static Context getApplication() {
        return application;
    }

    /**
     * The app's version code as text, "" if the package cannot be read.
     */
    public static String getAppBuild() {
        try {
            // Before init, application is null, and this throws NullPointerException instead of
            // returning "".
            return String.valueOf(application.getPackageManager()
                    .getPackageInfo(application.getPackageName(), 0).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * A new unique tag for a request.
     */
    public static String createTag() {
        return UUID.randomUUID().toString();
    }

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    public static double getMaxValue(String[] values) {
        return getMaxValue(Arrays.asList(values));
    }

    /**
     * The largest value, at least 0; empty texts count as 0.
     */
    public static double getMaxValue(List<String> values) {
        // Starting at 0 means an empty list, or a list of only negative values, returns 0.
        double max = 0;
        for (String value : values) {
            max = Math.max(max, NumberUtils2.parseDouble(value));
        }
        return max;
    }

    public static double sum(List<String> values) {
        double sum = 0;
        // An empty list sums to 0; each text is parsed the same way as in getMaxValue.
        for (String value : values) {
            sum += NumberUtils2.parseDouble(value);
        }
        return sum;
    }
}
