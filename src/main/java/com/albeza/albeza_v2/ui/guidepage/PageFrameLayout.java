/*
 * Hosts the guide pages. setupPages adds a ViewPager at run time whose fragment adapter creates
 * one PageFragment per layout id. Each fragment gets its position, its layout id and the total
 * page count as arguments.
 */
package com.albeza.albeza_v2.ui.guidepage;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * 引导页容器：每个布局一页（PageFragment），左右滑动切换
 */
public class PageFrameLayout extends FrameLayout {

    public PageFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The two ints name indicator images; the guide passes none (0), so no indicator is drawn.
     */
    public void setupPages(final int[] layoutIds, int selectedDotRes, int normalDotRes) {
        ViewPager viewPager = new ViewPager(getContext());
        // FragmentPagerAdapter adds page fragments into the container by its id and names them
        // from it, so a pager built in code needs a unique id.
        viewPager.setId(generateViewId());
        addView(viewPager);
        // The context must be a FragmentActivity, otherwise this cast throws; with this behaviour
        // only the visible page is resumed.
        viewPager.setAdapter(new FragmentPagerAdapter(((FragmentActivity) getContext()).getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                // Called only when no fragment exists yet for that position; the index comes from
                // the pager, so it is always within layoutIds.
                Bundle args = new Bundle();
                args.putInt("index", position);
                args.putInt("layoutId", layoutIds[position]);
                args.putInt("count", layoutIds.length);
                PageFragment fragment = new PageFragment();
                fragment.setArguments(args);
                return fragment;
            }

            @Override
            public int getCount() {
                return layoutIds.length;
            }
        });
    }
}
