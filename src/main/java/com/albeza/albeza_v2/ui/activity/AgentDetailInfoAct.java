/*
 * Tabbed detail screen for a single agent on top of AbstractCommonTabLayout2. initData reads the
 * agent number, parent id, display name and directChild flag from the extras and sets the title.
 * getFragmentList then builds five fragments from those values, one per entry in titles. The tab
 * layout and pager ids, the titles and the icon arrays are all supplied through overrides.
 */
package com.albeza.albeza_v2.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.view._tab.AbstractCommonTabLayout2;
import com.albeza.albeza_v2.ui.fragment.AgentBaseInfoFragment;
import com.albeza.albeza_v2.ui.fragment.AgentProductFragment;
import com.albeza.albeza_v2.ui.fragment.AgentRateListragment;
import com.albeza.albeza_v2.ui.fragment.AgentShareReteListFragment;
import com.albeza.albeza_v2.ui.fragment.GetAgentQuotaListFragment;
import com.albeza.albeza_v2_sqb.R;

import java.util.ArrayList;

@Route(path = "/agent/AgentDetailInfoAct")
public class AgentDetailInfoAct extends AbstractCommonTabLayout2{
    /**
     * Tab order here must match the order of fragments added in getFragmentList; its length also
     * sizes that list.
     */
    private String[] titles={"基本信息","代理产品", "分润信息", "服务费率", "服务限额"};

    private ArrayList<Fragment> fragmentList = null;

    /**
     * Empty strings and false stay in place when the screen is opened without extras.
     */
    String agentNo="";
    private String parentId = "";
    boolean directChild = false;

    @Override
    protected void initData() {
        Bundle data = getIntent().getExtras();

        if (data != null) {
            agentNo=data.getString("agentNo","");
            parentId=data.getString("parentId","");
            // The list screen passes "agentName"; without it the title falls back to "代理商详情".
            setTitle(data.getString("agentName","代理商详情"));
            directChild=data.getBoolean("directChild",false);
        }
        mBack.setVisibility(View.VISIBLE);
    }

    @Override
    protected void eventOnClick() {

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
    protected int[] getIconSelectIds() {
        // Five zero entries, one per tab, matching the length of titles; getIconUnselectIds
        // returns the same.
        return new int[5];
    }

    @Override
    protected int[] getIconUnselectIds() {
        return new int[5];
    }

    @Override
    protected void initView() {

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_agent_detail_info;
    }

    @Override
    protected String setTitle() {
        return "代理商详情";
    }

    @Override
    protected ArrayList<Fragment> getFragmentList() {
        // getFragmentList reads agentNo, directChild and parentId, so initData must already have
        // filled them; only the share tab receives directChild and parentId.
        fragmentList = new ArrayList<>(titles.length);
        fragmentList.add(AgentBaseInfoFragment.newInstance(agentNo));//添加基本信息界面
        fragmentList.add(AgentProductFragment.newInstance(agentNo));//添加代理产品
        fragmentList.add(AgentShareReteListFragment.newInstance(agentNo,directChild,parentId));//添加分润信息
        fragmentList.add(AgentRateListragment.newInstance(agentNo));//添加服务费率
        fragmentList.add(GetAgentQuotaListFragment.newInstance(agentNo));//添加服务限额
        return fragmentList;
    }

    @Override
    protected String[] getTitles() {
        return titles;
    }

    @Override
    protected void getCurrentTab(int position) {

    }


}
