/*
 * The constructor inflates dialog_commom, finds the four text views and makes the dialog their
 * click listener; the chained setters then change text, visibility and colour before show. setView
 * replaces the whole content with a caller's layout, and setViewListener must be called after it
 * because it passes on the view stored there. onClick closes the dialog first and only then calls
 * the listener, so the listener always runs with the dialog already dismissed.
 */
package com.albeza.common.lib.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.albeza.common.lib.R;

/**
 * Confirm dialog (title, message, 取消 / 确定), or a dialog showing a caller's layout (setView).
 * Either button closes it and then tells the listener.
 */
public class CommomDialog extends Dialog implements View.OnClickListener {
    private final TextView titleView;
    private final TextView messageView;
    private final TextView negativeView;
    private final TextView positiveView;
    private View contentView;
    private OnCommomDialogListener listener;

    private CommomDialog(Context context) {
        super(context);
        // Must come before setContentView, because window features cannot be requested once
        // content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The transparent window background lets the layout's own background show instead of the
        // default dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dialog_commom);
        titleView = findViewById(R.id.tv_dialog_title);
        messageView = findViewById(R.id.tv_dialog_message);
        negativeView = findViewById(R.id.tv_dialog_negative);
        positiveView = findViewById(R.id.tv_dialog_positive);
        negativeView.setOnClickListener(this);
        positiveView.setOnClickListener(this);
    }

    public static CommomDialog with(Context context) {
        return new CommomDialog(context);
    }

    public CommomDialog setTitle(String title) {
        titleView.setText(title);
        return this;
    }

    public CommomDialog setTitleVisible(boolean visible) {
        titleView.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public CommomDialog setMessage(String message) {
        messageView.setText(message);
        return this;
    }

    public CommomDialog setMessageGravity(int gravity) {
        messageView.setGravity(gravity);
        return this;
    }

    /**
     * Takes a colour resource id, not a colour value.
     */
    public CommomDialog setContentTextColor(int colorRes) {
        messageView.setTextColor(ContextCompat.getColor(getContext(), colorRes));
        return this;
    }

    public CommomDialog setPositiveButton(String text) {
        positiveView.setText(text);
        return this;
    }

    public CommomDialog setNegativeVisible(boolean visible) {
        negativeView.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * Shows the layout instead of the message dialog; its own buttons close the dialog.
     */
    public CommomDialog setView(int layoutRes) {
        // Inflated with a null parent, so layout params on the root of the layout are not applied.
        contentView = getLayoutInflater().inflate(layoutRes, null);
        setContentView(contentView);
        return this;
    }

    /**
     * Hands the view of setView to the listener at once, to find and wire its children.
     */
    public CommomDialog setViewListener(ContentViewListener viewListener) {
        // contentView is null if setView has not been called, and in that case the listener
        // receives null.
        viewListener.onView(contentView);
        return this;
    }

    public CommomDialog setOnCommomDialogListener(OnCommomDialogListener dialogListener) {
        listener = dialogListener;
        return this;
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (listener == null) {
            return;
        }
        try {
            // Any clicked view other than the positive one, which here means the negative text,
            // counts as negative.
            if (v == positiveView) {
                listener.onPositiveClick(v);
            } else {
                listener.onNegativeClick(v);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface OnCommomDialogListener {
        void onPositiveClick(View v) throws Exception;

        void onNegativeClick(View v);
    }

    public interface ContentViewListener {
        void onView(View view);
    }
}
