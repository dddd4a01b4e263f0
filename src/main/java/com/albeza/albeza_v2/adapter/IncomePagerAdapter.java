/*
 * Wraps a FragmentPagerAdapter around a replaceable list of fragments, whose size sets the page
 * count, and gives the first two tabs fixed titles.
 */
package com.albeza.albeza_v2.adapter;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class IncomePagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {

    private List<Fragment> fragments = new ArrayList<>();

    public IncomePagerAdapter(androidx.fragment.app.FragmentManager fm) {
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

    /**
     * Copies the given fragments into the adapter's own list, so later changes to the caller's
     * list don't alter the pages, then notifies the pager to rebuild.
     */
    public void setListFragments(List<Fragment> fragments) {
        this.fragments.clear();
        this.fragments.addAll(fragments);
        notifyDataSetChanged();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return "交易收益";
            case 1:
                return "邀请好友奖励";
        }
        // Any position past 1 gets an empty title.
        return "";
    }

}
