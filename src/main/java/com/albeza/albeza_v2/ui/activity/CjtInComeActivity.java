/*
 * Shows an income screen with two totals fed by bus events and a pager of record fragments.
 * initView finds the views and builds the pager. The second page and the tab strip appear only
 * when the session's account type is 1. onIncomeEvent writes the event's today and accumulated
 * income into the two text views. currentTabPosition reports which tab is selected.
 */
package com.albeza.albeza_v2.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.squareup.otto.Subscribe;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.albeza_v2.adapter.IncomePagerAdapter;
import com.albeza.albeza_v2.api.UserSession;
import com.albeza.albeza_v2.i.IncomeInfo;
import com.albeza.albeza_v2.util.TabLayoutHelper;
import com.albeza.albeza_v2.ui.fragment.CjtInComeRecordFragment;
import com.albeza.albeza_v2.ui.fragment.GetInvPriMerInfoRecordFragment;
import com.albeza.albeza_v2_sqb.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/*
收支明细 Activity
 */
@Route(path = "/my/CjtInComeActivity")
public class CjtInComeActivity extends BaseMvpActivity {
    private TextView tvTodayIncome;
    private TextView tvGrandTotal;
    private TabLayout tabLayout;
    private ViewPager viewPager;

    private IncomePagerAdapter adapter;
    private List<Fragment> fragments;

    @Override
    protected void initView() {
        tvTodayIncome =  (TextView) getViewById(R.id.tv_todayincome);
        tvGrandTotal = (TextView) getViewById(R.id.tv_grandtotal);
        tabLayout = (TabLayout) getViewById(R.id.tab_layout);
        viewPager = (ViewPager) getViewById(R.id.viewpager);
        initTab();
    }

    private void initTab(){
        fragments = new ArrayList<>();
        fragments.add(CjtInComeRecordFragment.newInstance());
        adapter = new IncomePagerAdapter(getSupportFragmentManager());
        // With account type 1 the pager holds two pages and the tabs are shown; otherwise it holds
        // one page and the tab strip is hidden, though it is still linked to the pager below.
        if (UserSession.getInstance().getAccountType() == 1) {
            fragments.add(GetInvPriMerInfoRecordFragment.newInstance());
            tabLayout.setVisibility(View.VISIBLE);
        }else {
            tabLayout.setVisibility(View.GONE);
        }
        adapter.setListFragments(fragments);
        viewPager.setAdapter(adapter);
        // One page is kept on each side of the current one, so with at most two pages both stay
        // alive.
        viewPager.setOffscreenPageLimit(1);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        TabLayoutHelper.equalizeTabWidths(tabLayout);
    }

    /**
     * Returns the selected tab index, or 0 when initView has not yet set tabLayout.
     */
    public int currentTabPosition() {
        if (tabLayout != null) {
            return tabLayout.getSelectedTabPosition();
        }
        return 0;
    }

    @Subscribe
    public void onIncomeEvent(IncomeInfo data){
        double todayIncome = data.getTodayIncome();
        double grandTotal =  data.getAccumulatedIncome();
        // The doubles use Java's default string form, so 12.5 shows as "12.5" and 3 as "3.0". The
        // text views must already have been found by initView.
        tvTodayIncome.setText(todayIncome+"");
        tvGrandTotal.setText(grandTotal + "");
    }

    @Override
    protected void eventOnClick() {

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_cjt_in_come;
    }

    @Override
    protected void initData() {
        
    }

    @Override
    protected String setTitle() {
        return "收支明细";
    }
}
