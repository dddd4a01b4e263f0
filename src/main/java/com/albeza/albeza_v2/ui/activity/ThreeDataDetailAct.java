/*
 * Shows one month of transaction, merchant and terminal figures as a list with a summary header,
 * filtered by team and optionally by agent. Each filter change (team popup, agent picker result,
 * month picker, reset, pull-to-refresh) passes the shared agentNo, teamId and yearMonth fields to
 * detailPresenter.loadDetail. showDetail receives the result, fills the adapter and rebuilds the
 * header. The team list comes from the launch bundle; when that list is absent or empty,
 * teamPresenter loads it and showTeams opens the team popup. agentFilterShown links the agent
 * banner to whether terminal sums appear in the header and rows.
 */
package com.albeza.albeza_v2.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib._recadapter.CommonLinerRecyclerView;
import com.albeza.common.lib.mvp.presenter.InjectPresenter;
import com.albeza.common.lib.mvp.presenter.PresenterBinding;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.utils.NumberUtils2;
import com.albeza.common.lib.utils.PickerUtils;
import com.albeza.albeza_v2.adapter.CheckableDataAdapter;
import com.albeza.albeza_v2.adapter.ThreeDataDetailAdapter;
import com.albeza.albeza_v2.bean.DataInfo;
import com.albeza.albeza_v2.bean.ThreeDataDetaiIsInfo;
import com.albeza.albeza_v2.bean.ThreeDataTeamInfo;
import com.albeza.albeza_v2.k.performance.ThreeDataDetailPresenter;
import com.albeza.albeza_v2.k.performance.ThreeDataDetailView;
import com.albeza.albeza_v2.k.performance.TeamListPresenter;
import com.albeza.albeza_v2.k.performance.TeamListView;
import com.albeza.albeza_v2.util.PopupUtils;
import com.albeza.albeza_v2.util.StatusLayoutHelper;
import com.albeza.albeza_v2.ui.view.DropDownView;
import com.albeza.albeza_v2_sqb.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 三个数据的明细界面
 * 功能有：1、一级下拉筛选团队，2、按代理商、月份查询，3、回到顶部的按钮
 */
@PresenterBinding(presenter = {ThreeDataDetailPresenter.class, TeamListPresenter.class})
@Route(path = "/app/ThreeDataDetailAct")
public class ThreeDataDetailAct extends BaseMvpActivity
        implements ThreeDataDetailView, TeamListView, View.OnClickListener {
    // Empty/content state wrapper around the list: the empty layout when details are empty, the
    // list when they are present.
    private StatusLayoutManager emptyView;
    @InjectPresenter
    ThreeDataDetailPresenter detailPresenter;
    @InjectPresenter
    TeamListPresenter teamPresenter;
    @BindView(R.id.view_showing_agent)
    LinearLayout ll_showingAgent;
    @BindView(R.id.tv_agentName)
    TextView tv_agentName;
    @BindView(R.id.drop_down_view)
    DropDownView dropDownView;
    @BindView(R.id.listview)
    CommonLinerRecyclerView listview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_reset)
    TextView tv_reset;

    @BindView(R.id.tv_yearMonth)
    TextView tv_yearMonth;
    /**
     * 上浮按钮
     */
    @BindView(R.id.go_up)
    FloatingActionButton go_up;

    /**
     * listview头部信息
     */
    private TextView tvTransSum;
    private TextView tvMerchantSum;
    private TextView tvActivatedMerchantSum;
    private TextView tvTerminalSum;
    // Label next to the terminal sum; it is hidden and shown together with tvTerminalSum.
    private TextView tvTerminalSumLabel;


    /**
     * 团队列表的实体
     */
    private List<ThreeDataTeamInfo.DataBean> teams = new ArrayList<>();
    // Rows of the team popup: a leading 全部 entry followed by one entry per team. showTeamPopup
    // fills it once and reuses it afterwards, and item clicks only change the check marks.
    private List<DataInfo> popupItems = new ArrayList<>(3);

    private ThreeDataDetailAdapter detailAdapter;
    private CheckableDataAdapter popupAdapter;

    /**
     * 代理商编号
     */
    private String agentNo = "";

    /**
     * 代理商名称
     */
    private String agentName = "";
    /**
     * 团队id
     */
    private String teamId = "";
    // Query month in yyyyMM form. initView sets it to the current month and the month picker
    // changes it; tv_yearMonth shows the same month as yyyy年MM月.
    private String yearMonth = "";
    // True from the moment an agent banner is shown until reset. It decides whether fillHeader and
    // the adapter show terminal sums.
    private boolean agentFilterShown = false;

    @Override
    protected int getContentView() {
        return R.layout.activity_three_data_detail;
    }

    @Override
    protected String setTitle() {
        return "数据明细";
    }


    // Inflates a new header on every call and fills its four figures from the response. It removes
    // the previous header before adding the new one, so repeated loads leave exactly one header.
    // detailAdapter, created in initData, must already exist.
    private void fillHeader(ThreeDataDetaiIsInfo.DataBean head) {
        final View headerView = LayoutInflater.from(this).inflate(R.layout.headerview_three_data_detail_listview, null, false);
        tvTransSum = (TextView) headerView.findViewById(R.id.tv_transSum);
        tvMerchantSum = (TextView) headerView.findViewById(R.id.tv_merchantSum);
        tvActivatedMerchantSum = (TextView) headerView.findViewById(R.id.tv_activatedMerchantSum);
        tvTerminalSum = (TextView) headerView.findViewById(R.id.tv_terminalSum);
        tvTerminalSumLabel = (TextView) headerView.findViewById(R.id.tv_terminalSumLabel);

        String sSum = head.getTransSum();
        double transSum = 0D;
        // An empty or null sum counts as 0, which takes the 元 branch below.
        if(!TextUtils.isEmpty(head.getTransSum())){
            transSum = Double.parseDouble(head.getTransSum());
        }
        String formatSum = "";
        String unit = "元";
        // Sums of ten million or more are shown in 万元; for example, 12345678 becomes 1234.5678
        // before formatDouble. Smaller sums keep 元 and are formatted from the original string, not
        // from the parsed double.
        if (transSum >= 10000000) {
            formatSum = NumberUtils2.formatDouble(transSum / 10000D);
            unit = "万元";
        } else {
            formatSum = NumberUtils2.formatTwoDecimals(sSum);
        }
        tvTransSum.setText(NumberUtils2.formatAmount(formatSum) + unit);
        tvMerchantSum.setText(head.getMerchantSum() + "户");
        tvActivatedMerchantSum.setText("已激活" + head.getActivatedMerchantSum());
        tvTerminalSum.setText(head.getTerminalSum() + "台");

        // The terminal sum and its label appear only while an agent filter is active.
        tvTerminalSum.setVisibility(agentFilterShown ? View.VISIBLE : View.GONE);
        tvTerminalSumLabel.setVisibility(agentFilterShown ? View.VISIBLE : View.GONE);

        // Removing first stops the list from gaining one extra header per load.
        detailAdapter.removeHeaderView();
        detailAdapter.addHeaderView(headerView);
    }

    /**
     * 监听滚动和点击事件
     */
    private void bindScrollListeners() {
        // Tapping the button smooth-scrolls the list back to adapter position 0.
        go_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //将listview的顶部和屏幕对齐
                listview.smoothScrollToPosition(0);
            }
        });

        listview.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                // Without a layout manager nothing is laid out yet, so the button is left as it
                // is.
                if (layoutManager == null) {
                    return;
                }
                // The first visible position decides visibility. Scrolling toward the top (dy < 0)
                // shows the button only past position 1. Scrolling down shows it at any position
                // other than 0. Example: with position 1 first visible, an upward scroll hides the
                // button and a downward scroll shows it.
                if (layoutManager instanceof LinearLayoutManager) {
                    int firstVisibleItem = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                    if (dy < 0) {
                        //如果向上
                        go_up.setVisibility(firstVisibleItem > 1 ? View.VISIBLE : View.GONE);
                    } else {
                        //如果向下
                        go_up.setVisibility(firstVisibleItem == 0 ? View.GONE : View.VISIBLE);
                    }
                }
            }
        });
    }

    // Wraps agentName in a font tag so it is coloured apart from the surrounding text. API 24 and
    // later use the flag-taking Html.fromHtml; older versions use the single-argument form.
    // Setting agentFilterShown here makes the next header and rows include terminal sums.
    private void showAgentName() {
        String s = "当前展示“<font color =\"#333333\">" + agentName + "</font>”的数据";
        if (Build.VERSION.SDK_INT >= 24) {
            tv_agentName.setText(Html.fromHtml(s, Html.FROM_HTML_MODE_LEGACY));
        } else {
            tv_agentName.setText(Html.fromHtml(s));
        }
        agentFilterShown = true;
        ll_showingAgent.setVisibility(View.VISIBLE);
    }

    /**
     * 显示下拉框
     */
    private void showTeamPopup() {
        // Rows are built only on the first call. Later calls reuse popupItems and popupAdapter,
        // whose check marks item clicks keep up to date.
        if (null == popupItems || popupItems.isEmpty()) {
            // 全部 carries an empty item id, so picking it sets teamId to empty. It starts checked
            // when no team id was passed in.
            DataInfo data = new DataInfo("全部", "", TextUtils.isEmpty(teamId));
            data.setItemId("");
            popupItems.add(data);
            for (int i = 0; i < teams.size(); i++) {
                DataInfo digitem;
                // A team starts checked only when its id equals teamId; with no teamId every team
                // starts unchecked.
                if (!TextUtils.isEmpty(teamId)) {
                    digitem = new DataInfo(teams.get(i).getTeamName(),
                            "", TextUtils.equals(teamId, teams.get(i).getTeamId()));
                } else {
                    digitem = new DataInfo(teams.get(i).getTeamName(),
                            "", false);
                }
                digitem.setItemId(teams.get(i).getTeamId());
                popupItems.add(digitem);
            }
            popupAdapter = new CheckableDataAdapter(mContext, popupItems, R.layout.popu_item_data);
        }

        PopupUtils.showDropDownList(ThreeDataDetailAct.this,
                mToolbar,
                popupAdapter,
                new PopupUtils.OnOptionItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                        DataInfo dataInfo = (DataInfo) adapterView.getAdapter().getItem(position);
                        // The title falls back to 数据明细 for 全部 and otherwise shows the team name.
                        mTitle.setText(TextUtils.equals("全部", dataInfo.getDataName())?"数据明细":dataInfo.getDataName());
                        teamId = dataInfo.getItemId();

                        // Check marks are matched by name, so teams that share a name are checked
                        // together.
                        for (DataInfo data : popupItems) {
                            data.setChecked(dataInfo.getDataName().equals(data.getDataName()));
                        }
                        popupAdapter.setData(popupItems);
                        // Reloads with the new team and the current agent and month. It then
                        // restores the down arrow that the title icon click switched to up.
                        detailPresenter.loadDetail(agentNo, teamId, yearMonth);
                        setTitleRightIcon(R.mipmap.nav_down_black);
                    }
                });
    }

    @Override
    public void showDetail(ThreeDataDetaiIsInfo.DataBean list) {
        // A null response is ignored and leaves the list and header untouched. Empty details show
        // the empty layout but keep the adapter's earlier rows. The header is still rebuilt from
        // the response totals.
        if (list == null) return;
        if (list.getDetails() == null
                || list.getDetails().isEmpty()) {
            emptyView.showEmptyLayout();
        } else {
            detailAdapter.setData(list.getDetails());
            // The rows get the same terminal-sum flag as the header.
            detailAdapter.setShowTerminalSum(agentFilterShown);
            emptyView.showSuccessLayout();
        }
        // The adapter is set again after the data change; fillHeader then adds the header to it.
        listview.setAdapter(detailAdapter);
        fillHeader(list);
    }

    // Wires the reset, month and go-up clicks to onClick, installs the scroll listener and sets up
    // pull-to-refresh.
    @Override
    protected void eventOnClick() {
        tv_reset.setOnClickListener(this);
        tv_yearMonth.setOnClickListener(this);
        go_up.setOnClickListener(this);
        bindScrollListeners();

        /*
        刷新
        */
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                detailPresenter.loadDetail(agentNo, teamId, yearMonth);
                // finishRefresh(1000) closes the refresh indicator after one second, however long
                // the reload takes.
                refreshLayout.finishRefresh(1000);
            }
        });

    }

    // Reads the launch bundle: team id and name, an optional serialized team list and an optional
    // agent. A given agentNo shows the banner before the first load, so the first header already
    // includes terminal sums.
    @Override
    protected void initData() {
        teamId = bundle.getString("team_id", "");
        mTitle.setText(bundle.getString("team_name", "数据明细"));
        // This may be null when the caller passed no list; the title icon click and showTeams both
        // handle that case.
        teams = (List<ThreeDataTeamInfo.DataBean>) bundle.getSerializable("list");
        agentNo = bundle.getString("agentNo", "");
        agentName = bundle.getString("agentName", "");

        if (!TextUtils.isEmpty(agentNo)) {
            showAgentName();
        }
        detailPresenter.loadDetail(agentNo, teamId, yearMonth);

        // The title arrow flips to up while the popup is requested. With no team list yet, the
        // teams are fetched first and showTeams opens the popup.
        setTitleRightIcon(R.mipmap.nav_down_black, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTitleRightIcon(R.mipmap.nav_up_black);
                if (null == teams || teams.isEmpty()) {
                    teamPresenter.loadTeams();
                } else {
                    showTeamPopup();
                }
            }
        });

        setRightResource(R.mipmap.screen_black, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Replaces the launch bundle field with the picker's arguments; onActivityResult
                // matches request code 100.
                bundle = new Bundle();
                bundle.putString("intent_flag", "k_x_f");
                bundle.putBoolean("all", false);
                bundle.putBoolean("isThreeData", true);
                goActivityForResult("/agent/ListAgentInfoAct", bundle, 100);
            }
        });

        // Created with no rows; showDetail fills it and fillHeader adds the header.
        detailAdapter = new ThreeDataDetailAdapter(this, null, R.layout.item_three_data_detail_listview);
        listview.setAdapter(detailAdapter);
    }

    // Wraps the list in the status layout and turns off load-more, so only pull-to-refresh
    // reloads. It also defaults the month to the current one, in both the query format and the
    // display format.
    @Override
    protected void initView() {
        emptyView = StatusLayoutHelper.createDefaultStatusLayout(listview);
        refreshLayout.setEnableLoadMore(false);
        yearMonth = PickerUtils.formatCurrentDate("yyyyMM");
        tv_yearMonth.setText(PickerUtils.formatCurrentDate("yyyy年MM月"));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null Intent, as when the picker closes without setting a result, is ignored.
        if (data == null) return;
        switch (requestCode) {
            case 100:
                agentNo = data.getStringExtra("agentNo");
                agentName = data.getStringExtra("agentName");
                // Shows the new agent's banner and reloads with that agent, keeping the team and
                // month.
                showAgentName();
                detailPresenter.loadDetail(agentNo, teamId, yearMonth);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_reset:
                // Reset drops the agent filter and hides the banner, so the reloaded header and
                // rows leave out terminal sums; the team and month stay.
                agentNo = "";
                agentFilterShown = false;
                ll_showingAgent.setVisibility(View.GONE);
                detailPresenter.loadDetail(agentNo, teamId, yearMonth);
                break;
            case R.id.go_up:
                bindScrollListeners();
                break;
            case R.id.tv_yearMonth:
                PickerUtils.showYearMonthPicker(mContext, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // The picked month is stored as yyyyMM for the query and shown as
                        // yyyy年MM月, then the list reloads.
                        yearMonth = PickerUtils.formatDate(date, "yyyyMM");
                        tv_yearMonth.setText(PickerUtils.formatDate(date, "yyyy年MM月"));
                        detailPresenter.loadDetail(agentNo, teamId, yearMonth);
                    }
                });
                break;
        }
    }

    // A null or empty result keeps any teams already held; otherwise the held list is replaced.
    // The popup opens in either case.
    @Override
    public void showTeams(List<ThreeDataTeamInfo.DataBean> list) {
        // 启动时可能未传入团队列表
        if (teams == null) {
            teams = new ArrayList<>();
        }
        if (null != list && !list.isEmpty()) {
            teams.clear();
            teams.addAll(list);
        }
        showTeamPopup();
    }
}
