/*
 * Creates a ProgressDialog with the given message, not yet shown; the caller shows and dismisses
 * it.
 */
package com.albeza.common.lib.view.dialog;

import android.app.ProgressDialog;
import android.content.Context;

public class DialogHelper {

    public static ProgressDialog getProgressDialog(Context context, String message) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        return dialog;
    }
}
