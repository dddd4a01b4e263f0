/*
 * Sets up process-wide services when the app starts. onCreate stores the singleton, initializes
 * the utility classes, then sets up the router, debug tools, logger, preferences and the RxJava
 * error handler, in that order. A static block registers SmartRefreshLayout's default header and
 * footer creators when the class loads. Those creators read the instance field, so they only work
 * after onCreate has run. getResources and onConfigurationChanged together hold the font scale at
 * 1, so system font size changes do not reach the resources.
 */
package com.albeza.common.lib;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import androidx.annotation.NonNull;
import androidx.multidex.MultiDex;

import com.alibaba.android.arouter.launcher.ARouter;
import com.albeza.common.lib.tools.ToolsInitializer;
import com.albeza.common.lib.utils.AppUtils;
import com.albeza.common.lib.utils.NumberUtils;
import com.albeza.common.lib.utils.PreferenceUtils;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreater;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreater;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.simple.spiderman.SpiderMan;

import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;

import java.io.IOException;

/**
 * 一些初始化的工作放到这里面
 */
public class SuperApplication extends Application {
    /**
     * Set in onCreate and never cleared; getInstance returns null before then.
     */
    private static SuperApplication instance;


    public static SuperApplication getInstance() {
        return instance;
    }

    /**
     * The log and debug switches are turned on before ARouter.init so they are active during
     * initialization. Both switches depend on AppUtils.isDebug, and onCreate calls AppUtils.init
     * before this method.
     */
    private void initRouter() {

        if (AppUtils.isDebug()) {
            //打开ARouter的日志调试输出
            ARouter.openLog();
            ARouter.openDebug();
        }
        //Arouter初始化工作
        ARouter.init(this);
    }

    private void initDebugTools() {
        // 只在DEBUG环境下启动Spiderman。
        if (AppUtils.isDebug()){
            SpiderMan.init(this).setTheme(R.style.SpiderManTheme_Dark);
        }
        // The initializer is created only for what its constructor does; the object itself is not
        // kept.
        new ToolsInitializer(getApplicationContext());
    }


    private void initLogger() {
        // methodCount(0) prints no stack-trace lines for each entry, while thread info and the
        // fixed tag are still shown.
        PrettyFormatStrategy formatStrategy = PrettyFormatStrategy.newBuilder()
                .showThreadInfo(true)
                .methodCount(0)
                .methodOffset(500)
                .tag("MyTag")
                .build();
        Logger.addLogAdapter(new AndroidLogAdapter(formatStrategy) {
            @Override
            public boolean isLoggable(int priority, String tag) {
                // Every priority, errors included, is dropped unless AppUtils.isDebug() returns
                // true, so the Logger.e calls in this class print nothing in non-debug runs.
                return AppUtils.isDebug();
            }
        });
    }


    static {
        // Runs when the class is loaded, before onCreate. It only registers the creators, which do
        // not touch instance until a refresh layout asks for a header or footer.
        initRefreshLayout();
    }

    /**
     *  精简刷新视图
     */
    private static void initRefreshLayout() {


        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreater(new DefaultRefreshHeaderCreater() {
            @Override
            @NonNull
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                //指定为经典Header
                return new ClassicsHeader(instance.getApplicationContext()).setSpinnerStyle(SpinnerStyle.Translate);
            }
        });

        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreater(new DefaultRefreshFooterCreater() {
            @Override
            @NonNull
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                //指定为经典Footer
                return new ClassicsFooter(instance.getApplicationContext()).setSpinnerStyle(SpinnerStyle.Translate);
            }
        });

    }


    private void initRxErrorHandler() {
        // Replaces RxJava's global handler for errors that cannot be delivered to a subscriber;
        // the branches below decide which errors are swallowed, which are logged and which go to
        // the thread's handler.
        RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                // The check is on the wrapper type, so an UndeliverableException is logged with
                // its cause and then dropped, whatever that cause is.
                if (e instanceof UndeliverableException) {
                    Logger.e("UndeliverableException=" + e.getCause());
                    return;
                } else if (e instanceof IOException) {
                    // I/O failures and interrupts are dropped silently, with no log.
                    return;
                } else if(e instanceof InterruptedException) {
                    return;
                } else if((e instanceof NullPointerException) || (e instanceof IllegalArgumentException)) {
                    // Null-pointer and illegal-argument errors are handed to the current thread's
                    // uncaught-exception handler instead of being swallowed; on Android the
                    // default handler crashes the app.
                    Thread.currentThread().getUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                    return;
                } else if(e instanceof IllegalStateException) {
                    Thread.currentThread().getUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                    return;
                }
                // Any other error is only logged, and the logger's isLoggable means this prints
                // only in debug runs.
                Logger.e("unknown exception=" + e);
            }
        });
    }

    /* 防止系统字体大小改变的影响 */
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        // Only a scale other than 1 triggers the reset. For example, a system scale of 1.3 is
        // replaced by the default configuration, whose fontScale is 1, and the same Resources
        // object is returned with that update applied.
        if (resources.getConfiguration().fontScale != 1) {
            Configuration newConfig = new Configuration();
            // setToDefaults resets every field of the new Configuration, not only fontScale, and
            // that whole configuration is applied.
            newConfig.setToDefaults();//设置默认
            resources.updateConfiguration(newConfig, resources.getDisplayMetrics());
        }
        return resources;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (newConfig.fontScale != 1) {
            // Called for its side effect of resetting the font scale before the framework handles
            // the change.
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void attachBaseContext(Context base) {
        // MultiDex.install reads the application info through the base context, so it has to
        // follow super.attachBaseContext.
        super.attachBaseContext(base);
        //多Dex处理
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // AppUtils.init runs before the init methods below, all of which consult AppUtils.isDebug.
        AppUtils.init(getApplicationContext());
        instance = this;
        NumberUtils.init(this);

        //ARouter初始化工作
        initRouter();

        //Debug初始化工作
        initDebugTools();

        initLogger();

        // The result is discarded, so this call matters only for what getInstance does when it
        // runs.
        PreferenceUtils.getInstance();

        // RxJava 出错回调
        initRxErrorHandler();
    }
}
