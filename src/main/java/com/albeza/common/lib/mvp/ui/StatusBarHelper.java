/*
 * Holds one activity and an on/off switch that starts off; each call to setStatusBarTintResource
 * checks the switch and only then resolves the colour and writes it to the window.
 */
package com.albeza.common.lib.mvp.ui;

import android.app.Activity;

import androidx.core.content.ContextCompat;

/**
 * Tints the status bar of an activity with a colour resource once tinting is enabled.
 */
public class StatusBarHelper {

    private final Activity activity;
    private boolean enabled;

    public StatusBarHelper(Activity activity) {
        this.activity = activity;
    }

    public void setStatusBarTintEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setStatusBarTintResource(int colorRes) {
        if (enabled) {
            activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, colorRes));
        }
    }
}
