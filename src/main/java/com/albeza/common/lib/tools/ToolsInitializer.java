/*
 * Passes the context to Utils.init at construction; because of the cast, the context must be the
 * Application object itself, or a ClassCastException is thrown.
 */
package com.albeza.common.lib.tools;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.Utils;

/**
 * Initialises the utilcode tools (ImageUtils and friends read the application from it).
 */
public class ToolsInitializer {

    public ToolsInitializer(Context context) {
        Utils.init((Application) context);
    }
}
