/*
 * Makes the first child of a content view fit system windows, and sets or clears a length limit on
 * an EditText.
 */
package com.albeza.common.lib.utils;

import android.content.Context;
import android.text.InputFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

public class ViewUtils {

    /**
     * Lets the layout under the content view keep clear of the status bar.
     */
    public static void adjustViewTree(View contentView) {
        // contentView must be a ViewGroup; with no children, getChildAt returns null and nothing
        // changes.
        View child = ((ViewGroup) contentView).getChildAt(0);
        if (child != null) {
            child.setFitsSystemWindows(true);
        }
    }

    /**
     * Limits the text to maxLength characters; 0 means no limit.
     */
    public static void setInputFilter(Context context, EditText editText, int maxLength) {
        // The empty array also removes any filters set earlier, not only a length limit.
        editText.setFilters(maxLength > 0
                ? new InputFilter[]{new InputFilter.LengthFilter(maxLength)} : new InputFilter[0]);
    }
}
