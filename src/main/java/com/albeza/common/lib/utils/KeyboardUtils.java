/*
 * Hides the soft keyboard for an activity and forwards screen-size and network-type queries to
 * CommonUtils and NetworkUtils.
 */
package com.albeza.common.lib.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {

    public static void hideSoftInput(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            // With no focused view, the decor view still supplies the window token, so the
            // keyboard can be hidden.
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void hideKeyboard(Context context) {
        // The context must be an Activity; any other context throws ClassCastException.
        hideSoftInput((Activity) context);
    }

    public static int getScreenWidth(Context context) {
        return CommonUtils.getScreenWidth(context);
    }

    public static int getScreenHeight(Context context) {
        return CommonUtils.getScreenHeight(context);
    }

    public static int getNetworkType(Context context) {
        return NetworkUtils.getNetworkType(context);
    }
}
