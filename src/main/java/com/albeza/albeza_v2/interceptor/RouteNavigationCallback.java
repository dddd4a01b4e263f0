/*
 * ARouter navigation callback that logs when a route is found, not found or reached. When a
 * navigation is interrupted, it redirects to the login route.
 */
package com.albeza.albeza_v2.interceptor;

import android.os.Bundle;

import com.orhanobut.logger.Logger;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;

/**
 * 路由跳转的拦截回调
 */
public class RouteNavigationCallback implements NavigationCallback {
    @Override
    public void onFound(Postcard postcard) {
        Logger.d("找到了");
    }

    @Override
    public void onLost(Postcard postcard) {
        Logger.d("找不到了");
    }

    @Override
    public void onArrival(Postcard postcard) {
        Logger.d("跳转成功了");
    }

    @Override
    public void onInterrupt(Postcard postcard) {
        //跳转拦截
        Logger.v(postcard.getPath());

        Bundle bundle = postcard.getExtras();

        // Passes on the interrupted postcard's extras, so the login route receives the same
        // arguments the blocked page was given.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/config/path/login").with(bundle).navigation();
    }
}
