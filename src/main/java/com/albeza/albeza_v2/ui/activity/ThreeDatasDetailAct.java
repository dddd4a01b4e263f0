/*
 * Shows a two-tab detail screen, with day and month fragments, for one agent and one team, and
 * lets the user change either filter. `initView` reads the launch extras (`teamId`, `agentNo`,
 * title and starting tab) into fields, and `getFragmentList` passes `teamId` and `agentNo` to each
 * fragment it creates. `initData` asks the presenter for teams, and its `showTeams` callback fills
 * the shared `dataList` behind the title dropdown. Picking a team, picking an agent (request 100)
 * or pressing reset updates those fields and posts a `QueryAgentScopeEvent` on `AppBus` carrying
 * both values.
 */
package com.albeza.albeza_v2.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.mvp.presenter.InjectPresenter;
import com.albeza.common.lib.mvp.presenter.PresenterBinding;
import com.albeza.common.lib.utils.CommonUtils;
import com.albeza.common.lib.view._tab.AbstractCommonTabLayout2;
import com.albeza.common.lib.view._tab.listener.AppBus;
import com.albeza.albeza_v2.adapter.CheckableDataAdapter;
import com.albeza.albeza_v2.api.UserSession;
import com.albeza.albeza_v2.bean.DataInfo;
import com.albeza.albeza_v2.bean.ThreeDataTeamInfo;
import com.albeza.albeza_v2.i.QueryAgentScopeEvent;
import com.albeza.albeza_v2.k.performance.TeamListPresenter;
import com.albeza.albeza_v2.k.performance.TeamListView;
import com.albeza.albeza_v2.ui.fragment.DayThreeDatasDetailFragment;
import com.albeza.albeza_v2.ui.fragment.MonthThreeDatasDetailFragment;
import com.albeza.albeza_v2.util.PopupUtils;
import com.albeza.albeza_v2_sqb.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 三大数据 -- 数据明细（日维度 / 月维度）
 */
@Route(path = "/app/ThreeDatasDetailAct")
@PresenterBinding(presenter = {TeamListPresenter.class})
public class ThreeDatasDetailAct extends AbstractCommonTabLayout2 implements TeamListView {
    @InjectPresenter
    TeamListPresenter presenter;
    @BindView(R.id.ll_tv_select_msg)
    LinearLayout ll_tv_select_msg;
    @BindView(R.id.tv_reset)
    TextView tv_reset;
    @BindView(R.id.tv_select_msg)
    TextView tv_select_msg;

    // Holds two entries, filled by `getTitles`; `getFragmentList` uses its length only as the
    // list's initial capacity.
    private String[] titles = new String[2];
    private ArrayList<Fragment> fragments;
    private List<DataInfo> dataList = new ArrayList<>();
    private CheckableDataAdapter popupAdapter;
    private String intentFlag;  // 跳转标记：day 默认选中日维度，其余选中月维度
    // The empty string is also the value `resetFilter` restores.
    private String teamId = "";  // 团队id
    // Defaults to the logged-in agent's number; the "showing data of" banner appears only when
    // this differs from it.
    private String agentNo = UserSession.getInstance().getAgentNo();

    @Override
    protected String setTitle() {
        return "数据明细";
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_datas_detail;
    }

    @Override
    protected int getCommonViewPager() {
        return R.id.viewpager;
    }

    @Override
    protected int getCommonTabLayout() {
        return R.id.tab_layout;
    }

    @Override
    protected String[] getTitles() {
        titles[0] = "日维度";
        titles[1] = "月维度";
        return titles;
    }

    @Override
    protected ArrayList<Fragment> getFragmentList() {
        // The fragments get the filter values current at creation; later changes are not passed
        // here again but posted as `QueryAgentScopeEvent`.
        fragments = new ArrayList<>(titles.length);
        fragments.add(DayThreeDatasDetailFragment.newInstance(teamId, agentNo));
        fragments.add(MonthThreeDatasDetailFragment.newInstance(teamId, agentNo));
        return fragments;
    }

    @Override
    protected int[] getIconSelectIds() {
        // A zero-filled array, one slot per tab.
        return new int[2];
    }

    @Override
    protected int[] getIconUnselectIds() {
        return new int[2];
    }

    @Override
    protected void getCurrentTab(int position) {

    }

    @Override
    protected void initView() {
        // With no bundle the defaults stay: empty team, logged-in agent, and `intentFlag` null, so
        // `initData` selects tab 1 (month), because null does not equal "day".
        if (bundle != null) {
            teamId = bundle.getString("team_id", "");
            agentNo = bundle.getString("agentNo", UserSession.getInstance().getAgentNo());
            String agentName = bundle.getString("agentName");
            String team_name = bundle.getString("team_name", "数据明细");
            mTitle.setText(TextUtils.isEmpty(team_name) ? "数据明细" : team_name);
            // An empty `agentNo` or the user's own number keeps the banner hidden; the banner
            // shows the agent's name, or the number when no name was passed.
            if (!TextUtils.isEmpty(agentNo) && !TextUtils.equals(agentNo, UserSession.getInstance().getAgentNo())) {
                ll_tv_select_msg.setVisibility(View.VISIBLE);
                tv_select_msg.setText(String.format("当前展示“%s”的数据", TextUtils.isEmpty(agentName) ? agentNo : agentName));
            }
            intentFlag = bundle.getString("intent_flag", "day");
        }
        setRightResource(R.mipmap.screen_black, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Replaces the shared `bundle` field with the request extras for the agent list
                // screen.
                bundle = new Bundle();
                bundle.putString("intent_flag", "k_x_f");
                bundle.putBoolean("all", false);
                bundle.putBoolean("isThreeData", true);
                goActivityForResult("/agent/ListAgentInfoAct", bundle, 100);
            }
        });
        setTitleRightIcon(R.mipmap.nav_down_black, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setTitleRightIcon(R.mipmap.nav_down_black);
                // Reuses the loaded list when there is one; otherwise it only reloads, so the
                // popup does not open on this tap and `showTeams` just fills the adapter.
                if (popupAdapter != null && !CommonUtils.isListEmpty(popupAdapter.getData())) {
                    showTeamPopup();
                } else {
                    presenter.loadTeams();
                }
            }
        });
    }

    @Override
    protected void eventOnClick() {
        tv_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetFilter();
            }
        });
    }

    @Override
    protected void initData() {
        presenter.loadTeams();
        // For example, an `intent_flag` of "month" gives index 1.
        setSelectDefaultIndex(TextUtils.equals(intentFlag, "day") ? 0 : 1);
    }

    // Restores the logged-in agent and an empty team, then broadcasts them. The title and the
    // checked dropdown entry are left as they were.
    private void resetFilter() {
        ll_tv_select_msg.setVisibility(View.GONE);
        tv_select_msg.setText("");
        agentNo = UserSession.getInstance().getAgentNo();
        teamId = "";
        AppBus.getInstance().post(new QueryAgentScopeEvent(agentNo).setTeamId(teamId));
    }

    private void showTeamPopup() {
        PopupUtils.showDropDownList(ThreeDatasDetailAct.this, mToolbar, popupAdapter, new PopupUtils.OnOptionItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                DataInfo item = (DataInfo) parent.getAdapter().getItem(position);
                String dataName = item.getDataName();
                teamId = item.getItemId();
                // Choosing "全部" restores the default title instead of showing that label.
                mTitle.setText(TextUtils.equals("全部", dataName) ? "数据明细" : dataName);
                // Marks entries as checked by name, so two teams with the same name would both be
                // checked.
                for (DataInfo info : dataList) {
                    info.setChecked(item.getDataName().equals(info.getDataName()));
                }
                popupAdapter.setData(dataList);
                // Posts with the current `agentNo`, so an agent picked earlier stays in the query.
                AppBus.getInstance().post(new QueryAgentScopeEvent(agentNo).setTeamId(teamId));
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result without data, such as a cancelled pick, changes nothing; `resultCode` is not
        // checked.
        if (data == null) {
            return;
        }
        if (requestCode == 100) {
            // Hidden before the agent is checked, so the banner shows only when another agent is
            // picked.
            ll_tv_select_msg.setVisibility(View.GONE);
            // Becomes null if the extra is missing; the banner then stays hidden and the event
            // carries null.
            agentNo = data.getStringExtra("agentNo");
            String agentName = data.getStringExtra("agentName");
            if (!TextUtils.isEmpty(agentNo) && !TextUtils.equals(agentNo, UserSession.getInstance().getAgentNo())) {
                ll_tv_select_msg.setVisibility(View.VISIBLE);
                tv_select_msg.setText(String.format("当前展示“%s”的数据", TextUtils.isEmpty(agentName) ? agentNo : agentName));
            }
            AppBus.getInstance().post(new QueryAgentScopeEvent(agentNo).setTeamId(teamId));
        }
    }

    @Override
    public void showTeams(List<ThreeDataTeamInfo.DataBean> data) {
        // An empty or null response keeps the previous list.
        if (CommonUtils.isListEmpty(data)) {
            return;
        }
        dataList.clear();
        // "全部" always comes first and checked, so each reload clears any team check made earlier.
        DataInfo info = new DataInfo("全部", "", true);
        dataList.add(info);
        for (int i = 0; i < data.size(); i++) {
            DataInfo teamInfo = new DataInfo(data.get(i).getTeamName(), "", false);
            teamInfo.setItemId(data.get(i).getTeamId());
            dataList.add(teamInfo);
        }
        // The first load builds the adapter on `dataList`; later loads call `replaceAll` with that
        // same list.
        if (popupAdapter == null) {
            popupAdapter = new CheckableDataAdapter(mContext, dataList, R.layout.popu_item_data);
        } else {
            popupAdapter.replaceAll(dataList);
        }
    }
}
