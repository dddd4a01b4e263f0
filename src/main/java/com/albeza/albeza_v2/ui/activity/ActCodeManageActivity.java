/*
 * A two-tab code manager: unused codes and all codes, each in a fragment built through ARouter.
 * The filter icon acts by tab. Tab 0 uses a popup whose last values are kept in fields, and tab 1
 * opens the filter screen and keeps its returned extras in filterBundle for the next open. On tab
 * 1, the title opens a scope list. Count events from the bus rewrite the tab titles.
 */
package com.albeza.albeza_v2.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.albeza.common.lib.view._tab.AbstractCommonTabLayout2;
import com.albeza.common.lib.view._tab.listener.EventData;
import com.albeza.albeza_v2.adapter.CheckableDataAdapter;
import com.albeza.albeza_v2.bean.DataInfo;
import com.albeza.albeza_v2.ui.fragment.ActCodeAllFragment;
import com.albeza.albeza_v2.ui.fragment.ActCodeUnusedFragment;
import com.albeza.albeza_v2.util.PopupUtils;
import com.albeza.albeza_v2_sqb.R;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * 激活码管理：未使用/全部
 */
@Route(path = "/home/ActivationCodeActivity")
public class ActCodeManageActivity extends AbstractCommonTabLayout2 {

    /**
     * Starts at zero in both labels; onCountEvent replaces each label once counts arrive.
     */
    private String[] titles = new String[]{"未使用（0）", "全部（0）"};
    private ActCodeUnusedFragment unusedFragment;
    private ActCodeAllFragment allFragment;
    /**
     * Set by getCurrentTab; it decides which filter opens and whether a title tap does anything.
     */
    private int currentTab;
    /**
     * Kept between popups so that reopening the unused-code filter shows the last range and
     * option.
     */
    private String codeMin = "", codeMax = "";
    private int publicPos = 0;
    /**
     * Null until the filter screen first returns, so its first open starts from defaults.
     */
    private Bundle filterBundle;

    @Override
    protected int getContentView() {
        return R.layout.activity_devices_manage;
    }

    @Override
    protected String setTitle() {
        return "激活码管理";
    }

    @Override
    protected int[] getIconUnselectIds() {
        // Both icon arrays are all zeros, so the tabs get no icon resource.
        return new int[2];
    }

    @Override
    protected int[] getIconSelectIds() {
        return new int[2];
    }

    @Override
    protected int getCommonTabLayout() {
        return R.id.tab_layout;
    }

    @Override
    protected int getCommonViewPager() {
        return R.id.viewPager;
    }

    @Override
    protected String[] getTitles() {
        return titles;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        setShowBack();
    }

    @Override
    protected void eventOnClick() {
        setRightResource(R.mipmap.screen_black, v -> openFilter());
        mTitle.setOnClickListener(v -> {
            if (currentTab == 1) showRangePopup();
        });
    }

    // 筛选：未使用用弹窗（编号范围、是否通用），全部用筛选页
    private void openFilter() {
        if (currentTab == 0) {
            PopupUtils.showActCodeFilter(mContext, mToolbar, codeMin, codeMax, publicPos, (begin, end, pos) -> {
                codeMin = begin;
                codeMax = end;
                publicPos = pos;
                // Option 0 becomes "" and any other option becomes its index as text. For example,
                // pos 2 is sent as "2".
                unusedFragment.applyFilter(begin, end, publicPos == 0 ? "" : String.valueOf(publicPos));
            });
        } else {
            goActivityForResult("/actCode/ActCodeScreenActivity", filterBundle, 101);
        }
    }

    // 切换查询范围：全部激活码 "0" / 我的激活码 "1"
    private void showRangePopup() {
        List<DataInfo> ranges = new ArrayList<>(2);
        DataInfo all = new DataInfo("全部激活码", "包含直营及下级所有的激活码", true);
        // Scope "0" is all codes and "1" is the user's own codes; the chosen item's name becomes
        // the title text.
        all.setQueryScope("0");
        DataInfo mine = new DataInfo("我的激活码", "仅显示自己的激活码", false);
        mine.setQueryScope("1");
        ranges.add(all);
        ranges.add(mine);
        CheckableDataAdapter adapter = new CheckableDataAdapter(mContext, ranges, R.layout.popu_item_data);
        PopupUtils.showDropDownList(this, mTitle, adapter, (parent, view, position, id) -> {
            DataInfo range = (DataInfo) parent.getAdapter().getItem(position);
            mTitle.setText(range.getDataName());
            // Uses the fragment reference stored in getFragmentList, so it assumes that method has
            // already run.
            allFragment.filterByRange(range.getQueryScope());
        });
    }

    @Subscribe
    public void onCountEvent(EventData event) {
        if (event == null) return;
        // Checks the keys in order, so an event carrying both counts updates only the unused tab.
        if (event.getDataMap().get("count_kxf") != null) {
            updateTabTitle(0, "未使用（" + event.getDataMap().get("count_kxf") + "）");
        } else if (event.getDataMap().get("count_all") != null) {
            updateTabTitle(1, "全部（" + event.getDataMap().get("count_all") + "）");
        }
    }

    @Override
    protected void getCurrentTab(int position) {
        currentTab = position;
        // Switching tabs resets the title, so a scope chosen earlier no longer shows after leaving
        // tab 1 and coming back.
        mTitle.setText(position == 0 ? "激活码管理" : "全部激活码");
    }

    @Override
    protected ArrayList<Fragment> getFragmentList() {
        ArrayList<Fragment> fragments = new ArrayList<>(titles.length);
        // The casts assume these routes return these fragment classes. The stored references are
        // the only way the filters reach the fragments.
        unusedFragment = (ActCodeUnusedFragment) ARouter.getInstance().build("/actCode/ActCodeUnusedFragment").navigation();
        allFragment = (ActCodeAllFragment) ARouter.getInstance().build("/actCode/ActCodeAllFragment").navigation();
        fragments.add(unusedFragment);
        fragments.add(allFragment);
        return fragments;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101 && data != null) {
            // Kept so the next openFilter passes the same values back to the screen, and then
            // forwarded so the all-codes fragment can apply them.
            filterBundle = data.getExtras();
            allFragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
