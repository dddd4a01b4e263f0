// Stand-in for the JPush/JCore client SDK (cn.jpush.android, cn.jiguang), not served here: only the members this app calls; no push service runs.
package cn.jpush.android.api;

import android.content.Context;

/**
 * No-ops here; JPush toggles logging, sets badges, reports opens.
 */
public class JPushInterface {
    public static void setDebugMode(boolean debug) {
    }

    public static void setBadgeNumber(Context context, int number) {
    }

    /** Empty: no push service has registered this device. */
    public static String getRegistrationID(Context context) {
        return "";
    }

    public static void reportNotificationOpened(Context context, String msgId, byte romType) {
    }
}
