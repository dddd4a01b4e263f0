/*
 * Pager adapter for a two-tab info screen whose pages are whatever fragments were last passed to
 * setListFragments. The tab titles come from a fixed two-entry array.
 */
package com.albeza.albeza_v2.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class InfoTabPagerAdapter extends FragmentPagerAdapter {

    // 存放Fragment的集合
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Fixed at two entries, so the guard in getPageTitle is never true and a title exists only for
     * positions 0 and 1.
     */
    private String[] titles = new String[]{"基本信息", "资质照片"};

    public InfoTabPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.length == 0 || titles.length > 2 ? "" : titles[position];
    }

    // 设置Fragment
    public void setListFragments(List<Fragment> data) {
        // The caller's fragments are copied into this adapter's own list, so later changes to the
        // caller's list have no effect here; notifyDataSetChanged then makes the pager read the
        // new count.
        fragments.clear();
        fragments.addAll(data);
        notifyDataSetChanged();
    }
}
