/*
 * Behaves exactly like DividerItemDecoration; orientation must be its HORIZONTAL or VERTICAL
 * constant, or the constructor throws.
 */
package com.albeza.common.lib._recadapter.decoration;

import android.content.Context;

import androidx.recyclerview.widget.DividerItemDecoration;

/**
 * List divider drawn with the theme's listDivider.
 */
public class ListDividerDecoration extends DividerItemDecoration {

    public ListDividerDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
