/*
 * Serves a fixed list of fragment instances and their titles to a pager, position by position.
 */
package com.albeza.common.lib.view._tab;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of a tab layout: one fragment and one title per tab.
 */
public class BaseTabViewPageStateAdapter extends FragmentStatePagerAdapter {
    private List<? extends Fragment> fragments = new ArrayList<>();
    private String[] titles;

    public BaseTabViewPageStateAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setListFragments(List<? extends Fragment> fragments) {
        this.fragments = fragments;
    }

    public void setTitles(String[] titles) {
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the stored instance rather than a new one, so the same fragment object backs its
        // page each time the pager asks.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Without titles the tabs get no label; with them, the array needs an entry for every
        // fragment.
        return titles == null ? null : titles[position];
    }
}
