// Stand-in for the JPush/JCore client SDK (cn.jpush.android, cn.jiguang), not served here: only the members this app calls; no push service runs.
package cn.jiguang.api.utils;

import android.content.Context;

/**
 * setAuth ignores its flag here, while JCore uses it to allow or withhold the SDK's data
 * collection.
 */
public class JCollectionAuth {
    public static void setAuth(Context context, boolean isAuth) {
    }
}
