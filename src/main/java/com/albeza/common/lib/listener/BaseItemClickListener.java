/*
 * Drops repeated item clicks by keeping, in each listener instance, the time of the last click
 * that was let through.
 */
package com.albeza.common.lib.listener;

import android.view.View;
import android.widget.AdapterView;

/**
 * Item click listener that ignores clicks coming within 500 ms of the last one.
 */
public abstract class BaseItemClickListener implements AdapterView.OnItemClickListener {
    private static final long MIN_CLICK_INTERVAL = 500;
    /**
     * Starts at 0, so the first click always passes; clicks on different items share this one
     * time.
     */
    private long lastClickTime;

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        long now = System.currentTimeMillis();
        if (now - lastClickTime >= MIN_CLICK_INTERVAL) {
            lastClickTime = now;
            onItemClicked(parent, view, position, id);
        }
    }

    protected abstract void onItemClicked(AdapterView<?> parent, View view, int position, long id);
}
