/*
 * Pager adapter whose tab titles come from each fragment's own "recordStatus" argument, not from
 * its position.
 */
package com.albeza.albeza_v2.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: (按记录状态分页的Adapter)
 */
public class RecordStatusPagerAdapter extends FragmentPagerAdapter {

    // 存放Fragment的集合
    private List<Fragment> fragments = new ArrayList<Fragment>();

    public RecordStatusPagerAdapter(FragmentManager fm) {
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
        // Every fragment must carry arguments, since getArguments() is used with no null check; a
        // missing key reads as "".
        String arg = fragments.get(position).getArguments().getString("recordStatus", "");
        // "QB" maps to 全部 and "DCL" to 待处理; any other value, including a missing one, is shown as
        // 已处理.
        return arg.equals("QB") ? "全部" : (arg.equals("DCL") ? "待处理" : "已处理");
    }

    // 设置Fragment
    public void setListFragments(List<Fragment> data) {
        // Copies the caller's fragments into this adapter's own list, then notifies so the pager
        // reads the new count.
        fragments.clear();
        fragments.addAll(data);
        notifyDataSetChanged();
    }
}
