/*
 * Returns the SuperApplication instance as a Context, for code that has no context of its own.
 */
package com.albeza.common.lib.utils;

import android.content.Context;

import com.albeza.common.lib.SuperApplication;

public class ContextUtils {

    public static Context getContext() {
        return SuperApplication.getInstance();
    }
}
