/*
 * Builds configured CustomDialogs without showing them; the two-button forms build the one-button
 * dialog and then add a negative button.
 */
package com.albeza.common.lib.view.dialog;

import android.content.Context;
import android.view.View;

/**
 * Ready-made CustomDialogs: one button, or cancel plus confirm (the listener runs on confirm).
 */
public class DialogUtil {

    public static CustomDialog getSingleCustomDialog(Context context, String title, String message,
                                                     String buttonText, View.OnClickListener listener) {
        CustomDialog dialog = new CustomDialog(context).setTitles(title).setMessage(message);
        dialog.setPositiveButton(buttonText, listener);
        return dialog;
    }

    public static CustomDialog getDoubleCustomDialog(Context context, String title, String message,
                                                     View.OnClickListener listener) {
        // Default labels: 取消 on the negative button and 确定 on the positive one.
        return getDoubleCustomDialog(context, title, message, "取消", "确定", listener);
    }

    public static CustomDialog getDoubleCustomDialog(Context context, String title, String message,
                                                     String cancelText, String confirmText,
                                                     View.OnClickListener listener) {
        // The listener goes on the confirm (positive) button.
        CustomDialog dialog = getSingleCustomDialog(context, title, message, confirmText, listener);
        // A null listener makes cancel only close the dialog.
        dialog.setNegativeButton(cancelText, null);
        return dialog;
    }
}
