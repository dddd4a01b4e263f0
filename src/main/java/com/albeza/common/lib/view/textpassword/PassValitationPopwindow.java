/*
 * Builds the popup from its layout, wires a text watcher to the code field and shows it from the
 * constructor, so creating one is showing it.
 */
package com.albeza.common.lib.view.textpassword;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.albeza.common.lib.R;

/**
 * Shows at once, at the bottom of the anchor's window, a field for the 6-digit fund password;
 * the sixth digit closes it and hands the password to the callback.
 */
public class PassValitationPopwindow extends PopupWindow {
    private static final int PASSWORD_LENGTH = 6;

    public PassValitationPopwindow(Context context, Button anchor, final OnInputNumberCodeCallback callback) {
        // The final true makes the popup focusable, which the field needs in order to take
        // keyboard input.
        super(LayoutInflater.from(context).inflate(R.layout.popup_pass_validation, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Together with the background drawable, a touch outside the popup dismisses it.
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Keeps the soft keyboard up while the popup shows.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        EditText codeInput = getContentView().findViewById(R.id.et_pass_code);
        codeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires only at exactly six characters; text that jumps past six in one change,
                // such as a longer paste, never triggers it.
                if (s.length() == PASSWORD_LENGTH) {
                    // Closes before the callback, so the callback runs with the popup gone.
                    dismiss();
                    callback.onInputNumberCodeSuccess(s.toString());
                }
            }
        });
        // The anchor only supplies the window to show over; the popup sits at the bottom of that
        // window.
        showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        // Focus is requested after showing, once the field is in a window, so typing goes to it.
        codeInput.requestFocus();
    }

    public interface OnInputNumberCodeCallback {
        void onInputNumberCodeSuccess(String code);
    }
}
