/*
 * Makes a ViewPager whose height is not fixed by its parent as tall as its tallest page. It also
 * passes that height to an optional listener.
 */
package com.albeza.albeza_v2.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Without an exact height the pager takes the height of its tallest page and reports it.
 */
public class CustomViewPager extends ViewPager {
    private IGetViewHeightListener listener;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An exact height from the parent is used unchanged, with no extra measuring and no
        // callback.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            // The first pass adds the pages.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            int height = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                // Each page is measured at the pager's width with no height limit to get its
                // natural height, e.g. pages of 300 and 450 px give 450.
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height = Math.max(height, child.getMeasuredHeight());
            }
            // Fixing the height makes the final pass lay out every page at the tallest height.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            if (listener != null) {
                // Called on every such measure pass, so the listener may get the same height
                // several times.
                listener.getViewHeight(height);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setIGetViewHeight(IGetViewHeightListener listener) {
        this.listener = listener;
    }

    public interface IGetViewHeightListener {
        void getViewHeight(int height);
    }
}
