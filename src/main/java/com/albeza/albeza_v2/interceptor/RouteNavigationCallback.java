package com.albeza.albeza_v2.interceptor;

import android.os.Bundle;

import c.l.a.j_2;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;

/**
 * 路由跳转的拦截回调
 */
public class RouteNavigationCallback implements NavigationCallback {
    @Override
    public void onFound(Postcard postcard) {
        j_2.c("找到了");
    }

    @Override
    public void onLost(Postcard postcard) {
        j_2.c("找不到了");
    }

    @Override
    public void onArrival(Postcard postcard) {
        j_2.c("跳转成功了");
    }

    /**
     * Any interrupted route goes to the login page, carrying over the original extras.
     */
    @Override
    public void onInterrupt(Postcard postcard) {
        //跳转拦截
        j_2.l(postcard.getPath());

        Bundle bundle = postcard.getExtras();

        c.a.a.a.e.a_2.i().c("/config/path/login").with(bundle).navigation();
    }
}
