/*
 * Lazily creates and registers one WeChat IWXAPI instance, held statically for all callers. It
 * uses the app id from the str_appid resource and the application context. getWxApi builds the
 * instance on first use. checkWxInstalled uses it to test for the WeChat app and shows a toast
 * when the app is missing.
 */
package com.albeza.albeza_v2.util;

import android.content.Context;

import com.albeza.common.lib.SuperApplication;
import com.albeza.common.lib.utils.ToastUtils;
import com.albeza.albeza_v2_sqb.R;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXApiHolder {
    private static IWXAPI wxApi;
    private static String appId;

    public static IWXAPI getWxApi() {
        // The app id is read only when the instance is first built, and registerWxApi depends on
        // it being set first.
        if (wxApi == null) {
            appId = SuperApplication.getInstance().getResources().getString(R.string.str_appid);
            registerWxApi(SuperApplication.getInstance());
        }
        return wxApi;
    }

    public static boolean checkWxInstalled() {
        IWXAPI wxApi = getWxApi();
        if (!wxApi.isWXAppInstalled()) {
            // Returns false after the toast, so callers stop the share.
            ToastUtils.showToastRes(R.string.threepartybase_weixin_register_fail);
            return false;
        }

        return true;
    }

    private static void registerWxApi(Context context) {
        wxApi = WXAPIFactory.createWXAPI(context,
                appId,
                true);
        wxApi.registerApp(appId);
    }
}
