/*
 * Sets up the app process once at start: it centres all toasts, creates the user session
 * singleton, turns on screen-size adaptation for fragments, and then points the API client at a
 * base address chosen from a stored environment setting.
 */
package com.albeza.albeza_v2;

import android.view.Gravity;

import com.albeza.common.lib.SuperApplication;
import com.albeza.common.lib.utils.PreferenceUtils;
import com.albeza.common.lib.utils.ToastUtils;
import com.albeza.albeza_v2.api.ApiClient;
import com.albeza.albeza_v2.api.UserSession;

import me.jessyan.autosize.AutoSizeConfig;

public class App extends SuperApplication {

    /**
     * The stored "test_key" integer picks the API root. 1 and 2 pick fixed alternate roots, and 3
     * reads a custom root from "test_key_url", falling back to the default. Any other value,
     * including the unset default 0, uses the default root.
     */
    private void configureBaseUrl() {
        int env = PreferenceUtils.getInt("test_key", 0);
        switch (env) {
            case 1:
                ApiClient.getInstance().init("http://preview-api.example/");
                break;
            case 2:
                ApiClient.getInstance().init("http://test-api.example/");
                break;
            case 3:
                String url = PreferenceUtils.getString("test_key_url", "https://api.example/");
                ApiClient.getInstance().init(url);
                break;
            default:
                ApiClient.getInstance().init("https://api.example/");
                break;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        //增加Toast全局设置
        ToastUtils.setGravity(Gravity.CENTER, 0, 0);
        //启动session缓存
        UserSession.getInstance();
        //初始化适配，只针对fragment
        AutoSizeConfig.getInstance().setCustomFragment(true);
        //初始化接口地址
        configureBaseUrl();
    }
}
