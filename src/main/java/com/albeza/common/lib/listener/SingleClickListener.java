/*
 * Drops repeated clicks on a view by keeping the time of the last click that was let through.
 */
package com.albeza.common.lib.listener;

import android.view.View;

/**
 * Click listener that ignores clicks coming within 500 ms of the last one.
 */
public abstract class SingleClickListener implements View.OnClickListener {
    private static final long MIN_CLICK_INTERVAL = 500;
    private long lastClickTime;

    @Override
    public final void onClick(View v) {
        long now = System.currentTimeMillis();
        if (now - lastClickTime >= MIN_CLICK_INTERVAL) {
            // Only accepted clicks reset the clock, so taps 300 ms apart pass every second one: 0,
            // 600 and 1200 pass, 300 and 900 do not.
            lastClickTime = now;
            onSingleClick(v);
        }
    }

    protected abstract void onSingleClick(View v);
}
