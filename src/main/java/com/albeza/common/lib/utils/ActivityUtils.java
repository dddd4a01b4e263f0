/*
 * Finishes the given activity by calling Activity.finish() on it.
 */
package com.albeza.common.lib.utils;

import android.app.Activity;

public class ActivityUtils {

    public static void finishActivity(Activity activity) {
        activity.finish();
    }
}
