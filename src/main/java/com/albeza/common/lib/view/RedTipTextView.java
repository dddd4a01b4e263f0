/*
 * A TextView subclass that adds only the inflation constructor, so it can be declared in XML
 * layouts.
 */
package com.albeza.common.lib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The left text of HorizontalItemView.
 */
public class RedTipTextView extends TextView {

    public RedTipTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
