/*
 * One static timestamp is shared by every caller and updated even when false is returned, so
 * clicks at 0, 600 and 1200 ms give true, false, false.
 */
package com.albeza.albeza_v2.util;

/**
 * 防止按钮重复点击(间隔时间内点击只会响应第一次点击)
 **/
public final class ClickIntervalGuard {
    private static long lastCheckTime = 0;
    /**
     * 间隔时间为1秒
     */
    private static final int MIN_INTERVAL_MS = 1000;

    public static boolean isIntervalElapsed() {
        final long currentTime = System.currentTimeMillis();
        boolean intervalElapsed;
        intervalElapsed = currentTime - lastCheckTime >= MIN_INTERVAL_MS;
        lastCheckTime = currentTime;
        return intervalElapsed;
    }
}
