/*
 * Screen measurements: system dimension lookups for the bars, unit conversions, and a drop-down
 * helper for CommonPopupWindow.
 */
package com.albeza.common.lib.utils;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import com.albeza.common.lib.view.PopupWindow.CommonPopupWindow;

public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return CommonUtils.getScreenWidth(context);
    }

    /**
     * 0 when the system does not define the size.
     */
    public static int getStatusBarHeight() {
        // Reads the system resources, so no context is needed.
        return systemDimen(Resources.getSystem(), "status_bar_height");
    }

    public static int getNavigationBarHeight(Context context) {
        return systemDimen(context.getResources(), "navigation_bar_height");
    }

    private static int systemDimen(Resources resources, String name) {
        // getIdentifier returns 0 for an unknown name, which maps to 0 here instead of reaching
        // getDimensionPixelSize.
        int id = resources.getIdentifier(name, "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    public static int dp2px(int dp) {
        return DensityUtils.dp2px(dp);
    }

    /**
     * Scaled pixels (text sizes) to pixels.
     */
    public static int toPx(Context context, float sp) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 14sp at scaledDensity 2.75 is
        // 38.5, which gives 39.
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static void showAsDropDown(CommonPopupWindow popupWindow, View anchor, int yOffset) {
        popupWindow.showAsDropDown(anchor, 0, yOffset);
    }
}
