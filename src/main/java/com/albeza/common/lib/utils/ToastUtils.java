/*
 * Holds one app-wide gravity and offset in static fields that apply to every later toast. show
 * builds a short toast on the application context, and the other methods route to it.
 */
package com.albeza.common.lib.utils;

import android.widget.Toast;

import com.albeza.common.lib.SuperApplication;

/**
 * Short toasts, placed by the gravity set once with setGravity.
 */
public class ToastUtils {
    /**
     * -1 marks that setGravity has not run, so the system's default placement is kept.
     */
    private static int gravity = -1;
    private static int xOffset;
    private static int yOffset;

    public static void setGravity(int toastGravity, int x, int y) {
        gravity = toastGravity;
        xOffset = x;
        yOffset = y;
    }

    public static void show(String message) {
        Toast toast = Toast.makeText(SuperApplication.getInstance(), message, Toast.LENGTH_SHORT);
        if (gravity != -1) {
            toast.setGravity(gravity, xOffset, yOffset);
        }
        toast.show();
    }

    public static void showShort(String message) {
        show(message);
    }

    public static void showToast(String message) {
        show(message);
    }

    public static void showToastRes(int stringRes) {
        show(SuperApplication.getInstance().getString(stringRes));
    }
}
