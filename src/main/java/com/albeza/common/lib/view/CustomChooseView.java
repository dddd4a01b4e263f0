/*
 * A CheckedTextView styled in code with 15dp padding, a white background, dark text and the system
 * radio drawable as its check mark. The title and selection methods only wrap the text and the
 * checked state.
 */
package com.albeza.common.lib.view;

import android.content.Context;
import android.graphics.Color;
import android.widget.CheckedTextView;

import com.albeza.common.lib.utils.DensityUtils;

/**
 * One row of a single-choice list: the title on the left, a radio mark on the right.
 */
public class CustomChooseView extends CheckedTextView {

    public CustomChooseView(Context context) {
        super(context);
        int padding = DensityUtils.dp2px(15, context);
        setPadding(padding, padding, padding, padding);
        setBackgroundColor(Color.WHITE);
        setTextColor(0xFF333333);
        // The single-argument setTextSize takes scaled pixels, so 15 follows the user's font
        // scale.
        setTextSize(15);
        setCheckMarkDrawable(android.R.drawable.btn_radio);
    }

    public void setTitle(String title) {
        setText(title);
    }

    public String getLeftTitle() {
        return getText().toString();
    }

    public void setIsSelected(boolean selected) {
        setChecked(selected);
    }

    public boolean getIsSelected() {
        return isChecked();
    }
}
