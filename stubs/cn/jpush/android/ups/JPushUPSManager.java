// Stand-in for the JPush/JCore client SDK (cn.jpush.android, cn.jiguang), not served here: only the members this app calls; no push service runs.
package cn.jpush.android.ups;

import android.content.Context;

public class JPushUPSManager {
    /** No push service answers, so the callback is never called. */
    public static void registerToken(Context context, String appKey, String appId, String appSecret, UPSRegisterCallBack callBack) {
    }
}
