/*
 * Shows today's new merchants with the same two-tab structure as the merchant summary screen, but
 * with the today product and agent fragments. It reuses the activity_merchantsummary layout with
 * its tab_layout and viewpager ids, so both screens depend on that layout keeping those ids.
 * Titles and fragments are paired by index, so their order and length must stay in step.
 */
package com.albeza.albeza_v2.ui.activity;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.view._tab.AbstractCommonTabLayout2;
import com.albeza.albeza_v2.ui.fragment.AgentTodaySummaryFragment;
import com.albeza.albeza_v2.ui.fragment.ProductTodaySummaryFragment;
import com.albeza.albeza_v2_sqb.R;

import java.util.ArrayList;

@Route(path = "/merchant/MerchantTodaySummaryAct")
public class MerchantTodaySummaryAct extends AbstractCommonTabLayout2 {


    /**
     * Index 0 pairs with ProductTodaySummaryFragment and index 1 pairs with
     * AgentTodaySummaryFragment.
     */
    private String[] titles = new String[]{"产品汇总", "代理商汇总",};
    private ArrayList<Fragment> fragments;

    @Override
    protected ArrayList<Fragment> getFragmentList() {
        // The list and its fragments are created anew each time the base class asks for them.
        fragments = new ArrayList<>(titles.length);
        fragments.add(ProductTodaySummaryFragment.newInstance());
        fragments.add(AgentTodaySummaryFragment.newInstance());
        return fragments;
    }

    @Override
    protected int[] getIconUnselectIds() {
        // Two zero entries, one per title, so the arrays match the tab count.
        return new int[2];
    }

    @Override
    protected int[] getIconSelectIds() {
        return new int[2];
    }

    @Override
    protected void initData() {
        setShowBack();
    }

    @Override
    protected void eventOnClick() {

    }

    @Override
    protected void getCurrentTab(int position) {

    }

    @Override
    protected String setTitle() {
        return "今日新增商户";
    }

    @Override
    protected String[] getTitles() {
        return titles;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_merchantsummary;
    }

    @Override
    protected int getCommonTabLayout() {
        return R.id.tab_layout;
    }

    @Override
    protected int getCommonViewPager() {
        return R.id.viewpager;
    }

    @Override
    protected void initView() {

    }
}
