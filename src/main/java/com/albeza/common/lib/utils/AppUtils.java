/*
 * Keeps the application Context in a static field so isDebug can read the installed
 * ApplicationInfo; init must run first, or isDebug throws a NullPointerException.
 */
package com.albeza.common.lib.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/**
 * Holds the application context; isDebug reports whether the installed build is debuggable.
 */
public class AppUtils {
    private static Context context;

    public static void init(Context appContext) {
        context = appContext;
    }

    public static boolean isDebug() {
        // FLAG_DEBUGGABLE comes from the installed build's manifest, so it reports how the app was
        // built, not a runtime setting.
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
