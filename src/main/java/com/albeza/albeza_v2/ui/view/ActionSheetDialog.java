/*
 * Shows a menu docked at the bottom of the screen, built from view_action_sheet, in which each
 * added item becomes a centred TextView. builder() must be called first because it creates the
 * dialog and the item container that every other method uses. Tapping cancel only dismisses the
 * dialog; tapping an item dismisses it and then reports the item's position to that item's
 * listener.
 */
package com.albeza.albeza_v2.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.albeza.albeza_v2_sqb.R;

/**
 * 底部弹出的选项菜单：若干选项加一个取消按钮
 */
public class ActionSheetDialog {
    private final Context context;
    private Dialog dialog;
    private LinearLayout itemsLayout;

    public ActionSheetDialog(Context context) {
        this.context = context;
    }

    public ActionSheetDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_action_sheet, null);
        itemsLayout = view.findViewById(R.id.ll_sheet_items);
        // Cancel only dismisses; no listener is told about it.
        view.findViewById(R.id.tv_sheet_cancel).setOnClickListener(v -> dialog.dismiss());
        dialog = new Dialog(context);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        // Docks the dialog at the bottom and stretches it to full width, with height following its
        // content.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return this;
    }

    public ActionSheetDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    /**
     * @param which passed to the listener: the item's position, counted from 1
     */
    public ActionSheetDialog addSheetItem(String text, int colorRes, OnSheetItemClickListener listener) {
        // Computed from the items already added and fixed at that moment, so items must be added
        // in their display order.
        final int which = itemsLayout.getChildCount() + 1;
        TextView item = new TextView(context);
        item.setText(text);
        item.setTextSize(16);
        item.setTextColor(ContextCompat.getColor(context, colorRes));
        item.setGravity(Gravity.CENTER);
        // 48 dp converted to pixels, e.g. at density 3 the minimum height is 144 px.
        item.setMinHeight((int) (48 * context.getResources().getDisplayMetrics().density));
        item.setOnClickListener(v -> {
            // The sheet closes before the listener runs.
            dialog.dismiss();
            listener.onClick(which);
        });
        itemsLayout.addView(item);
        return this;
    }

    public void show() {
        dialog.show();
    }

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }
}
