/*
 * Supplies shared request parameters and app details through static helpers: the current agent
 * number under three key spellings, the installed version name, and the device's Android ID read
 * from system settings.
 */
package com.albeza.albeza_v2.api;

import android.annotation.SuppressLint;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;

import com.albeza.common.lib.utils.NumberUtils;

import java.util.HashMap;
import java.util.Map;

public final class CommonParams {

    @SuppressLint("HardwareIds")
    private static String getAndroidId() {
        return Settings.Secure.getString(
                NumberUtils.getContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }


    /**
     * Builds a new map on each call, holding the same agent number under three keys; capacity 3
     * becomes a table of 4 with a resize threshold of 3, so the three puts never resize it.
     */
    public synchronized static Map<String, Object> getCommonParams() {
        Map<String, Object> map = new HashMap<>(3);
        final String agentNo = UserSession.getInstance().getAgentNo();
        map.put("agent_no", agentNo);
        map.put("agentNo", agentNo);
        map.put("curAgentNo", agentNo);

        return map;
    }


    public static String getVersionName() {
        // Returned as-is when the package lookup throws.
        String version = "unknow";
        try {
            PackageManager packageManager = NumberUtils.getContext().getPackageManager();
            PackageInfo info = packageManager.getPackageInfo(NumberUtils.getContext().getPackageName(), 0);
            version = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }
}
