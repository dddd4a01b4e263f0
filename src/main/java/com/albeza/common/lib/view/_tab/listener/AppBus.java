/*
 * One shared Otto bus, so every register and post in the app goes through the same instance.
 */
package com.albeza.common.lib.view._tab.listener;

import com.squareup.otto.Bus;

/**
 * The app-wide event bus (posts and subscribers on the main thread).
 */
public class AppBus extends Bus {
    private static final AppBus INSTANCE = new AppBus();

    public static AppBus getInstance() {
        return INSTANCE;
    }
}
