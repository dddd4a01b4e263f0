/*
 * Adds nothing to DividerItemDecoration; VERTICAL draws lines between the rows of a vertical list,
 * HORIZONTAL between the columns of a horizontal one.
 */
package com.albeza.common.lib._recadapter.decoration;

import android.content.Context;

import androidx.recyclerview.widget.DividerItemDecoration;

/**
 * Item divider drawn with the theme's listDivider.
 */
public class ItemDividerDecoration extends DividerItemDecoration {

    public ItemDividerDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
