/*
 * Replaces the default divider drawable of DividerItemDecoration with a solid GradientDrawable of
 * the given colour.
 */
package com.albeza.common.lib._recadapter.decoration;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;

import androidx.recyclerview.widget.DividerItemDecoration;

/**
 * Divider of a given thickness (px) and colour.
 */
public class RecyclerViewDivider extends DividerItemDecoration {

    public RecyclerViewDivider(Context context, int orientation, int dividerHeight, int dividerColor) {
        super(context, orientation);
        GradientDrawable divider = new GradientDrawable();
        divider.setColor(dividerColor);
        // Both sizes are set because the decoration uses the intrinsic height for vertical lists
        // and the intrinsic width for horizontal ones.
        divider.setSize(dividerHeight, dividerHeight);
        setDrawable(divider);
    }
}
