/*
 * Pager adapter whose pages are whatever fragments were last passed to setListFragments, with
 * fixed titles "产品汇总" and "代理商汇总" for the first two tabs.
 */
package com.albeza.albeza_v2.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ProductAgentPagerAdapter extends FragmentPagerAdapter {

    // 存放Fragment的集合
    private List<Fragment> fragments = new ArrayList<Fragment>();

    public ProductAgentPagerAdapter(FragmentManager fm) {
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

    // 设置Fragment
    public void setListFragments(List<Fragment> data) {
        // Copies the caller's fragments into this adapter's own list, then notifies so the pager
        // reads the new count.
        fragments.clear();
        fragments.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Any position past the first two gets an empty title.
        return position == 0 ? "产品汇总" : (position == 1 ? "代理商汇总" : "");
    }
}
