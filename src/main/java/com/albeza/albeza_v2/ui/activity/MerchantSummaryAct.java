/*
 * Shows a merchant summary split into a product tab and an agent tab, built on
 * AbstractCommonTabLayout2. The base class takes its titles, fragments and two-entry icon arrays
 * from these overrides, and it takes the tab strip and view pager from the ids inside the given
 * layout. Titles and fragments are paired by index, so both must keep the same order and length.
 */
package com.albeza.albeza_v2.ui.activity;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.view._tab.AbstractCommonTabLayout2;
import com.albeza.albeza_v2.ui.fragment.AgentSummaryFragment;
import com.albeza.albeza_v2.ui.fragment.ProductSummaryFragment;
import com.albeza.albeza_v2_sqb.R;

import java.util.ArrayList;

@Route(path = "/merchant/MerchantSummaryAct")
public class MerchantSummaryAct extends AbstractCommonTabLayout2 {


    /**
     * The order must match getFragmentList: index 0 is the product tab and index 1 is the agent
     * tab.
     */
    private String[] titles = new String[]{"产品汇总", "代理商汇总",};
    private ArrayList<Fragment> fragments;

    @Override
    protected ArrayList<Fragment> getFragmentList() {
        // A new list with new fragment instances is built on every call.
        fragments = new ArrayList<>(titles.length);
        fragments.add(ProductSummaryFragment.newInstance());
        fragments.add(AgentSummaryFragment.newInstance());
        return fragments;
    }

    @Override
    protected int[] getIconUnselectIds() {
        // One zero entry per tab, sized to match the two titles.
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
        return "商户汇总";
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
