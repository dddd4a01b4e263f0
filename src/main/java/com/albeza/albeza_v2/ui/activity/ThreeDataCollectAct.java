/*
 * Shows summary totals (transaction sum, merchant counts, terminals) that can be narrowed to one
 * team and one agent, and opens a detail screen for the current filter. Two presenters feed it:
 * the collect presenter answers each loadCollect call through showCollect, and the team presenter
 * answers loadTeams through showTeams, which then opens the team drop-down. The filter is held in
 * agentNo, teamId and their names. The team popup, the agent picker result and the reset link each
 * change one part of it and reload with both values, so the other part is kept. agentSelected
 * decides how showCollect lays out the counts.
 */
package com.albeza.albeza_v2.ui.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.mvp.presenter.InjectPresenter;
import com.albeza.common.lib.mvp.presenter.PresenterBinding;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.utils.NumberUtils2;
import com.albeza.albeza_v2.adapter.CheckableDataAdapter;
import com.albeza.albeza_v2.bean.DataInfo;
import com.albeza.albeza_v2.bean.ThreeDataCollectInfo;
import com.albeza.albeza_v2.bean.ThreeDataTeamInfo;
import com.albeza.albeza_v2.k.performance.ThreeDataCollectPresenter;
import com.albeza.albeza_v2.k.performance.ThreeDataCollectView;
import com.albeza.albeza_v2.k.performance.TeamListPresenter;
import com.albeza.albeza_v2.k.performance.TeamListView;
import com.albeza.albeza_v2.util.PopupUtils;
import com.albeza.albeza_v2_sqb.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@PresenterBinding(presenter = {ThreeDataCollectPresenter.class, TeamListPresenter.class})
@Route(path = "/app/ThreeDataCollectAct")
public class ThreeDataCollectAct extends BaseMvpActivity implements ThreeDataCollectView, TeamListView,View.OnClickListener {
    @InjectPresenter
    ThreeDataCollectPresenter presenter;
    @InjectPresenter
    TeamListPresenter teamPresenter;
    @BindView(R.id.view_showing_agent)
    LinearLayout ll_showingAgent;
    @BindView(R.id.tv_agentName)
    TextView tv_agentName;
    @BindView(R.id.tv_reset)
    TextView tv_reset;
    @BindView(R.id.tv_transSum)
    TextView tv_transSum;
    @BindView(R.id.tv_transSum_label)
    TextView tv_transSum_label;
    @BindView(R.id.tv_merchantSum)
    TextView tv_merchantSum;
    @BindView(R.id.tv_actMerSum)
    TextView tv_actMerSum;
    @BindView(R.id.tv_devSumOrActMer_label)
    TextView tv_devSumOrActMer_label;
    @BindView(R.id.tv_devSumOrActMer)
    TextView tv_devSumOrActMer;
    @BindView(R.id.tv_lastUpdateTime)
    TextView tv_lastUpdateTime;
    // Filled only by showTeams with a non-empty answer; it decides whether the title icon fetches
    // teams or opens the popup, and is passed whole to the detail screen.
    private List<ThreeDataTeamInfo.DataBean> teamList = new ArrayList<>();
    // Popup options: a leading all-teams entry with an empty item id, then one entry per team;
    // once built it is reused as is, and its checked flags hold the current selection.
    private List<DataInfo> popupItems = new ArrayList<>(3);
    private CheckableDataAdapter popupAdapter;
    // An empty string means no filter; onClick forwards agent or team fields only when they are
    // non-empty.
    private String agentNo = "";
    private String agentName = "";
    private String teamId = "";
    private String teamName = "";
    // Set by an agent pick and cleared by reset; switches which counts showCollect shows where.
    private boolean agentSelected = false;



    // Opens the team drop-down under the toolbar; picking an item stores its name and id as the
    // team filter, updates the title and reloads the summary.
    private void showDataPopup() {
        // Build the team options once, on first use
        if (popupItems == null || popupItems.isEmpty()) {
            // The leading entry has an empty id, so picking it clears the team filter; it starts
            // checked to match the initial empty teamId.
            DataInfo dataInfo = new DataInfo("全部", "", true);
            dataInfo.setItemId("");
            popupItems.add(dataInfo);
            for (int i = 0; i < teamList.size(); i++) {
                DataInfo dataInfo2 = new DataInfo(teamList.get(i).getTeamName(), "", false);
                dataInfo2.setItemId(teamList.get(i).getTeamId());
                popupItems.add(dataInfo2);
            }
            popupAdapter = new CheckableDataAdapter(mContext, popupItems, R.layout.popu_item_data);
        }

        PopupUtils.showDropDownList(this, mToolbar, popupAdapter, new PopupUtils.OnOptionItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                DataInfo dataInfo = (DataInfo) parent.getAdapter().getItem(position);
                teamName = dataInfo.getDataName();
                teamId = dataInfo.getItemId();
                mTitle.setText( TextUtils.equals("全部",teamName)?"数据汇总":teamName);
                // Matches by name, so every option sharing the picked name is checked and all
                // others are cleared.
                for (DataInfo data : popupItems) {
                    data.setChecked(dataInfo.getDataName().equals(data.getDataName()));
                }
                popupAdapter.replaceAll(popupItems);
                // The current agent is kept, so team and agent filters combine.
                presenter.loadCollect(agentNo,teamId);
            }
        });
    }

    @Override
    public void showCollect(ThreeDataCollectInfo.DataBean data) {
        // With an agent chosen, the side count shows activated merchants and the second slot shows
        // the terminal count; otherwise the side count is hidden and the second slot shows
        // activated merchants.
        if(agentSelected) {
            tv_actMerSum.setVisibility(View.VISIBLE);
            tv_actMerSum.setText("已激活" + data.getActivatedMerchantSum());
            tv_devSumOrActMer_label.setText("机具总数(台)");
            tv_devSumOrActMer.setText(data.getTerminalSum());
        }else {
            tv_actMerSum.setVisibility(View.GONE);
            tv_devSumOrActMer_label.setText("已激活(户)");
            tv_devSumOrActMer.setText(data.getActivatedMerchantSum());
        }
        String transSum = data.getTransSum();
        // An empty sum counts as 0; a non-numeric one makes parseDouble throw
        // NumberFormatException.
        double d = TextUtils.isEmpty(data.getTransSum())?0:Double.parseDouble(data.getTransSum());
        // From 10,000,000 up the amount is divided by 10000 and shown with the larger unit:
        // 12345678.9 gives formatDouble(1234.56789), while 9999999.5 stays below and goes through
        // formatTwoDecimals on the original string.
        String amountStr = d >=10000000 ?NumberUtils2.formatDouble(d/10000d):NumberUtils2.formatTwoDecimals(transSum);
        String amountUnit = d>=10000000?"（万元）":"（元）";
        tv_transSum_label.setText("累计交易量"+amountUnit);
        tv_transSum.setText(NumberUtils2.formatAmount(amountStr));
        tv_merchantSum.setText(data.getMerchantSum());
        tv_lastUpdateTime.setText("最后更新日期："+data.getLastUpdateTime() );
    }

    @Override
    protected void eventOnClick() {
        // The four figures open the detail screen and the reset link clears the agent; all are
        // handled in onClick.
        tv_transSum.setOnClickListener(this);
        tv_merchantSum.setOnClickListener(this);
        tv_actMerSum.setOnClickListener(this);
        tv_devSumOrActMer.setOnClickListener(this);
        tv_reset.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // The first load has no agent and the starting empty team id, so it covers everything.
        presenter.loadCollect("",teamId);
        setBackResource(R.mipmap.nav_arrow_white);
        // Teams are fetched only while teamList is empty; showTeams then opens the popup, and
        // later taps open it directly.
        setTitleRightIcon(R.mipmap.nav_down_white, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setTitleRightIcon(R.mipmap.nav_down_white);
                if(teamList == null || teamList.isEmpty()){
                    teamPresenter.loadTeams();
                }else {
                    showDataPopup();
                }
            }
        });
        setRightResource(R.mipmap.screen_white, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bundle = new Bundle();
                bundle.putString("intent_flag", "k_x_f");
                bundle.putBoolean("all",false);
                bundle.putBoolean("isThreeData",true);
                // Request code 100 is the one onActivityResult matches to read the picked agent.
                goActivityForResult("/agent/ListAgentInfoAct", bundle, 100);
            }
        });
    }

    @Override
    protected void initView() {
        ll_showingAgent = (LinearLayout) findViewById(R.id.view_showing_agent);
        tv_agentName = (TextView) findViewById(R.id.tv_agentName);
        ll_showingAgent.setGravity(Gravity.CENTER);
        tv_agentName.setTextColor(getResources().getColor(R.color.white));
        tv_reset.setTextColor(getResources().getColor(R.color.color_F9DF00));
        tv_reset.getPaint().setFlags(Paint. UNDERLINE_TEXT_FLAG); //下划线
        mToolbar.setBackgroundColor(getResources().getColor(R.color.color_0681FE));
        mTitle.setTextColor(getResources().getColor(R.color.white));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A return without an Intent leaves the filter unchanged.
        if (data == null) {
            return;
        }
        if (requestCode == 100) {
            //选中代理商
            agentSelected = true;
            agentNo = data.getStringExtra("agentNo");
            agentName = data.getStringExtra("agentName");
            tv_agentName.setText( "当前展示“" + agentName + "”的数据");
            // The side count is hidden until the reload arrives; showCollect then shows it again
            // because agentSelected is now true.
            tv_actMerSum.setVisibility(View.GONE);
            ll_showingAgent.setVisibility(View.VISIBLE);
            presenter.loadCollect(agentNo,teamId);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_transSum:
            case R.id.tv_merchantSum:
            case R.id.tv_actMerSum:
            case R.id.tv_devSumOrActMer:
                bundle = new Bundle();
                // Team and agent are passed only when set, so the detail screen gets just the
                // active filter; the team list is always sent.
                if( !TextUtils.isEmpty(teamId) ) {
                    bundle.putString("team_id",teamId);
                    bundle.putString("team_name",teamName);
                }
                if( !TextUtils.isEmpty(agentNo) ) {
                    bundle.putString("agentNo",agentNo);
                    bundle.putString("agentName",agentName);
                }
                // The cast holds because teamList is created as an ArrayList, which is
                // Serializable.
                bundle.putSerializable("list", (Serializable) teamList);
                goActivity("/app/ThreeDataDetailAct",bundle);
                break;
            // Reset drops only the agent: agentName stays stored but is no longer sent because
            // agentNo is empty, and the reload keeps the team.
            case R.id.tv_reset:
                agentNo = "";
                agentSelected = false;
                tv_actMerSum.setVisibility(View.VISIBLE);
                ll_showingAgent.setVisibility(View.GONE);
                presenter.loadCollect(agentNo,teamId);
            default:
                break;
        }
    }

    @Override
    public void showTeams(List<ThreeDataTeamInfo.DataBean> teams) {
        // A null or empty answer leaves the old list in place, and the popup is opened either way.
        if(teams != null && !teams.isEmpty()){
            teamList.clear();
            teamList.addAll(teams);
        }
        showDataPopup();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_three_data_collect;
    }

    @Override
    protected String setTitle() {
        return "数据汇总";
    }
}
