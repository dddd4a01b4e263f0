/*
 * Shrinks each tab of a TabLayout to the width of its label and separates the tabs with equal side
 * margins. The work is posted to the TabLayout, so it runs in a later message on the main thread,
 * after the views may have been measured. It takes the TabLayout's first child as the tab strip
 * and reads each tab's label TextView through reflection. It then clears the tab's padding and
 * sets its width to the label width, with the same margin on both sides.
 */
package com.albeza.albeza_v2.util;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.albeza.common.lib.utils.DensityUtils;
import com.google.android.material.tabs.TabLayout;

import java.lang.reflect.Field;

public final class TabLayoutHelper {

    /**
     * 调整tabLayout子标签文字宽度
     */
    public static void equalizeTabWidths(final TabLayout tabLayout) {
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // The cast expects the first child to be a LinearLayout holding one view per
                    // tab.
                    LinearLayout tabStrip = (LinearLayout) tabLayout.getChildAt(0);
                    // 60dp is converted to pixels once and used on both sides of every tab, so
                    // neighbouring labels end up 120dp apart.
                    int leftMargin = DensityUtils.dp2px(60, tabLayout.getContext());
                    for (int i = 0; i < tabStrip.getChildCount(); i++) {
                        View tabView = tabStrip.getChildAt(i);
                        // Reads the private field mTextView (or textView in newer versions) by
                        // reflection; if neither is present, the catch below only logs and no later
                        // tab is changed.
                        Field mTextViewField;
                        try {
                            mTextViewField = tabView.getClass().getDeclaredField("mTextView");
                        } catch (NoSuchFieldException e) {
                            mTextViewField = tabView.getClass().getDeclaredField("textView");
                        }
                        mTextViewField.setAccessible(true);
                        TextView mTextView = (TextView) mTextViewField.get(tabView);
                        // Padding is cleared so the tab's width equals the text width set below.
                        tabView.setPadding(0, 0, 0, 0);

                        // 此文字宽度
                        int width = mTextView.getWidth();
                        // A width of 0 means the text has not been laid out yet. measure(0, 0)
                        // passes UNSPECIFIED specs, so the text reports its natural width.
                        if (width == 0) {
                            mTextView.measure(0, 0);
                            width = mTextView.getMeasuredWidth();
                        }
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        params.width = width;
                        params.leftMargin = leftMargin;
                        params.rightMargin = leftMargin;
                        // Setting the params requests a new layout, which applies the width and
                        // margins.
                        tabView.setLayoutParams(params);
                        tabView.invalidate();
                    }
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
