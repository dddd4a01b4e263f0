/*
 * Builds its layout once in the constructor and offers setters that fill the views in place; the
 * title, message and view setters return the dialog so they chain, while both buttons are wired
 * through one shared method.
 */
package com.albeza.common.lib.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.albeza.common.lib.R;

/**
 * Dialog with a title, a message, an optional custom view and up to two buttons, each shown once
 * set. A button closes the dialog and then runs its listener, if any.
 */
public class CustomDialog extends Dialog {
    private final TextView titleView;
    private final TextView messageView;
    private final ViewGroup contentLayout;
    private final TextView negativeView;
    private final TextView positiveView;

    public CustomDialog(Context context) {
        super(context);
        // Has to come before setContentView, which fixes the window's features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background lets the layout's own shape show through.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dialog_commom);
        titleView = findViewById(R.id.tv_dialog_title);
        messageView = findViewById(R.id.tv_dialog_message);
        contentLayout = findViewById(R.id.fl_dialog_content);
        negativeView = findViewById(R.id.tv_dialog_negative);
        positiveView = findViewById(R.id.tv_dialog_positive);
        // Buttons stay hidden until a setter gives them text, so an unset one takes no space.
        negativeView.setVisibility(View.GONE);
        positiveView.setVisibility(View.GONE);
    }

    public CustomDialog setTitles(String title) {
        titleView.setText(title);
        return this;
    }

    public CustomDialog setMessage(String message) {
        messageView.setText(message);
        return this;
    }

    public CustomDialog setView(View view) {
        // Each call adds another view to the container; earlier ones stay.
        contentLayout.addView(view);
        return this;
    }

    /**
     * Returns nothing, so unlike the setters above it can't be chained.
     */
    public void setMsgGravity(int gravity) {
        messageView.setGravity(gravity);
    }

    public void setPositiveButton(String text, View.OnClickListener listener) {
        setButton(positiveView, text, listener);
    }

    public void setNegativeButton(String text, View.OnClickListener listener) {
        setButton(negativeView, text, listener);
    }

    private void setButton(TextView button, String text, final View.OnClickListener listener) {
        button.setVisibility(View.VISIBLE);
        button.setText(text);
        // A second call for the same button replaces the earlier listener.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first means the listener runs with the dialog already closed; a null
                // listener just closes it, and a listener receives the button view.
                dismiss();
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
    }
}
