/*
 * Shows a performance summary screen: yesterday's and this month's totals, plus three line charts
 * for transaction volume, new merchants and new agents. Each refresh calls three presenters with
 * the current agentNo and teamId filters. Their callbacks showTeams, showThreeDatas and showTrend
 * fill the views. The agent filter comes back from a picker screen through onActivityResult with
 * request code 100, and the team filter comes from a drop-down popup; both start a new refresh.
 * Trend data are cached per chart, so the week/half-year radio buttons redraw through renderTrend
 * without a new request.
 */
package com.albeza.albeza_v2.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dd.ShadowLayout;
import com.albeza.common.lib.mvp.presenter.InjectPresenter;
import com.albeza.common.lib.mvp.presenter.PresenterBinding;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.mvp.ui.StatusBarHelper;
import com.albeza.common.lib.utils.NumberUtils2;
import com.albeza.common.lib.utils.NumberUtils;
import com.albeza.common.lib.utils.SpanUtils;
import com.albeza.albeza_v2.adapter.CheckableDataAdapter;
import com.albeza.albeza_v2.api.UserSession;
import com.albeza.albeza_v2.bean.DataInfo;
import com.albeza.albeza_v2.bean.DataTrendInfo;
import com.albeza.albeza_v2.bean.ThreeDataTeamInfo;
import com.albeza.albeza_v2.bean.ThreeDatasInfo;
import com.albeza.albeza_v2.k.performance.TeamListPresenter;
import com.albeza.albeza_v2.k.performance.TeamListView;
import com.albeza.albeza_v2.k.performance.ThreeDatasPresenter;
import com.albeza.albeza_v2.k.performance.ThreeDatasView;
import com.albeza.albeza_v2.k.performance.TrendPresenter;
import com.albeza.albeza_v2.k.performance.TrendView;
import com.albeza.albeza_v2.util.PopupUtils;
import com.albeza.albeza_v2.ui.view.BroLineChart;
import com.albeza.albeza_v2_sqb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 数据汇总
 */
@Route(path = "/app/ThreeDataAct")
@PresenterBinding(presenter = { TeamListPresenter.class, ThreeDatasPresenter.class, TrendPresenter.class })
public class ThreeDataAct extends BaseMvpActivity implements View.OnClickListener, TeamListView, ThreeDatasView, TrendView {

    // Banner row that holds tv_tagMsg; onActivityResult makes it visible and resetFilter hides it
    // again.
    @BindView(R.id.ll_tag)
    LinearLayout ll_tag;
    @BindView(R.id.tv_tagMsg)
    TextView tv_tagMsg;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_reset)
    TextView tv_reset;
    // Null-checked in showThreeDatas before the styled amount is set; the other bound views are
    // used without a check.
    @BindView(R.id.tv_yesterday_trans)
    TextView tv_yesterday_trans;
    @BindView(R.id.tv_all_merchant)
    TextView tv_all_merchant;
    @BindView(R.id.tv_all_agent)
    TextView tv_all_agent;
    @BindView(R.id.tv_yesterday_new_merchant)
    TextView tv_yesterday_new_merchant;

    // Month transaction total, shown in units of 10,000 when the total reaches 10,000,000 (see
    // showThreeDatas).
    @BindView(R.id.tv_trans)
    TextView tv_trans;
    @BindView(R.id.tv_tagTransMsg)
    TextView tv_tagTransMsg;
    @BindView(R.id.tv_trans_count)
    TextView tv_trans_count;
    @BindView(R.id.tv_add_new_merchant)
    TextView tv_add_new_merchant;
    @BindView(R.id.tv_add_new_agent)
    TextView tv_add_new_agent;
    // view3 and view1 are the two clickable cards wired in eventOnClick; onClick opens the detail
    // screen in "month" or "day" mode.
    @BindView(R.id.view3)
    ShadowLayout view3;
    @BindView(R.id.view1)
    LinearLayout view1;
    // The three trend containers include the same sub-layout, so their children share ids and are
    // looked up per container in initTrendViews.
    @BindView(R.id.layout_trans_trend)
    LinearLayout transTrendLayout;
    @BindView(R.id.layout_newMerchant_trend)
    LinearLayout newMerTrendLayout;
    @BindView(R.id.layout_newAgent_trend)
    LinearLayout newAgentTrendLayout;

    // These views are not bound by annotation; initTrendViews fills them, and it must run before
    // any listener or showTrend touches them.
    private TextView tv_trend_label;
    private RadioGroup radioGroup;
    private BroLineChart blc_trend;
    private TextView newMerTrendLabel;
    private RadioGroup newMerTrendRadio;
    private BroLineChart newMerTrendChart;
    private TextView newAgentTrendLabel;
    private RadioGroup newAgentTrendRadio;
    private BroLineChart newAgentTrendChart;
    // Created lazily on the first showTeamPopup call, together with dataInfoList.
    private CheckableDataAdapter popupAdapter;
    // Filled by showTeams. While it is empty, the title icon and pull-to-refresh call loadTeams
    // instead of relying on a cached list.
    private List<ThreeDataTeamInfo.DataBean> teamList = new ArrayList<>();
    // Popup rows built once from teamList: a leading "全部" row with an empty item id, then one row
    // per team. The checked flags track the current choice.
    private List<DataInfo> dataInfoList = new ArrayList<>(3);

    // agentNo and agentName come from the agent picker and are cleared by resetFilter. teamId and
    // teamName come from the team popup, and resetFilter leaves them unchanged.
    private String agentNo = "";
    private String agentName = "";
    private String teamId = "";
    private String teamName = "";
    // Scratch array rebuilt by every renderTrend call and shared by all three charts.
    private String[] trendValues;
    // Last trend data per chart; they start as empty objects so a radio change before the first
    // response still has an object to read.
    private DataTrendInfo.DataBean.TrendList transOrderTrend = new DataTrendInfo.DataBean.TrendList();
    private DataTrendInfo.DataBean.TrendList newMerTrend = new DataTrendInfo.DataBean.TrendList();
    private DataTrendInfo.DataBean.TrendList newAgentTrend = new DataTrendInfo.DataBean.TrendList();

    // X-axis keys, cleared and refilled by each renderTrend call for whichever chart it draws.
    private List<String> trendKeys = new ArrayList<>();
    private List<String> trendTags = new ArrayList<>();

    // The three presenters are injected through @InjectPresenter; they match the classes listed in
    // @PresenterBinding.
    @InjectPresenter
    TeamListPresenter teamPresenter;
    @InjectPresenter
    ThreeDatasPresenter datasPresenter;
    @InjectPresenter
    TrendPresenter trendPresenter;

    /**
     * 初始化趋势图相关视图
     */
    private void initTrendViews() {
        // Lookup is scoped to each container because all three share the ids tv_trend_label,
        // radioGroup and blc_trend.
        tv_trend_label = transTrendLayout.findViewById(R.id.tv_trend_label);
        radioGroup = transTrendLayout.findViewById(R.id.radioGroup);
        blc_trend = transTrendLayout.findViewById(R.id.blc_trend);
        tv_trend_label.setText("交易量趋势");
        blc_trend.setyLabel("交易量(元)");

        newMerTrendLabel = newMerTrendLayout.findViewById(R.id.tv_trend_label);
        newMerTrendRadio = newMerTrendLayout.findViewById(R.id.radioGroup);
        newMerTrendChart = newMerTrendLayout.findViewById(R.id.blc_trend);
        newMerTrendLabel.setText("新增商户趋势");
        newMerTrendChart.setyLabel("商户数(户)");

        newAgentTrendLabel = newAgentTrendLayout.findViewById(R.id.tv_trend_label);
        newAgentTrendRadio = newAgentTrendLayout.findViewById(R.id.radioGroup);
        newAgentTrendChart = newAgentTrendLayout.findViewById(R.id.blc_trend);
        newAgentTrendLabel.setText("新增代理趋势");
        newAgentTrendChart.setyLabel("代理商数(名)");

        // Radio changes only redraw from the cached TrendList; no request is made.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> onTransRangeChanged(group, checkedId));
        newMerTrendRadio.setOnCheckedChangeListener((group, checkedId) -> onMerRangeChanged(group, checkedId));
        newAgentTrendRadio.setOnCheckedChangeListener((group, checkedId) -> onAgentRangeChanged(group, checkedId));
    }

    /**
     * 切换日期范围
     * @param group
     * @param checkedId
     */
    private void onTransRangeChanged(RadioGroup group, int checkedId) {
        // Any checked id other than rbtn_week selects the half-year series.
        List<DataTrendInfo.DataBean.TrendBean> trendInfoList =
                checkedId == R.id.rbtn_week ? transOrderTrend.getSevenDayTrend() : transOrderTrend.getHalfYearTrend();
        // Passing true makes renderTrend label the x axis "日期"; false gives "月份".
        renderTrend(blc_trend, trendInfoList, checkedId == R.id.rbtn_week);
    }

    /**
     * 切换日期范围
     * @param group
     * @param checkedId
     */
    private void onMerRangeChanged(RadioGroup group, int checkedId) {
        List<DataTrendInfo.DataBean.TrendBean> trendInfoList =
                checkedId == R.id.rbtn_week ? newMerTrend.getSevenDayTrend() : newMerTrend.getHalfYearTrend();
        renderTrend(newMerTrendChart, trendInfoList, checkedId == R.id.rbtn_week);
    }

    /**
     * 切换日期范围
     * @param group
     * @param checkedId
     */
    private void onAgentRangeChanged(RadioGroup group, int checkedId) {
        List<DataTrendInfo.DataBean.TrendBean> trendInfoList =
                checkedId == R.id.rbtn_week ? newAgentTrend.getSevenDayTrend() : newAgentTrend.getHalfYearTrend();
        renderTrend(newAgentTrendChart, trendInfoList, checkedId == R.id.rbtn_week);
    }

    @Override
    protected String setTitle() {
        return "数据汇总";
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_threedata;
    }


    @Override
    protected void initView() {
        setBackResource(R.mipmap.nav_arrow_white);
        mToolbar.setBackgroundColor(getResources().getColor(R.color.color_0681FE));
        mTitle.setTextColor(getResources().getColor(R.color.white));
        // The right icon opens the agent picker for result with request code 100; onActivityResult
        // reads the chosen agentNo and agentName.
        setRightResource(R.mipmap.screen_white, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bundle = new Bundle();
                bundle.putString("intent_flag", "k_x_f");
                bundle.putBoolean("all", false);
                bundle.putBoolean("isThreeData", true);
                goActivityForResult("/agent/ListAgentInfoAct", bundle, 100);
            }
        });
        // If teams are not loaded yet, this click only calls loadTeams, and showTeams just stores
        // the list. The popup opens on a later click once teamList is filled.
        setTitleRightIcon(R.mipmap.nav_down_white, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setTitleRightIcon(R.mipmap.nav_down_white);
                if (teamList == null || teamList.isEmpty()) {
                    teamPresenter.loadTeams();
                } else {
                    showTeamPopup();
                }
            }
        });
        initTrendViews();

        tv_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resetFilter();
            }
        });

        // Pull-down only, and the autoRefresh at the end of initView runs this listener once at
        // start-up.
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);//只下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Teams are fetched only while none are cached. The summary and trend are always
                // reloaded with the current agentNo and teamId.
                if (teamList == null || teamList.isEmpty()) {
                    teamPresenter.loadTeams();
                }
                datasPresenter.loadThreeDatas(agentNo, teamId);
                trendPresenter.loadTrend(agentNo, teamId);
                // The spinner closes after a fixed 1500 ms delay, whether or not the presenters
                // have answered.
                refreshLayout.finishRefresh(1500);
            }
        });
        //自动刷新
        refreshLayout.autoRefresh();

    }

    @Override
    protected void initData() {
        // The translucent tinted status bar is applied only from KitKat on; setStatusBarTextLight
        // runs on every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //设置成状态栏透明
            setTranslucentStatus(true);
            //创建状态栏的管理实例
            StatusBarHelper tintManager = new StatusBarHelper(this);
            //激活状态栏设置
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setStatusBarTintResource(R.color.unify_bg);
        }
        setStatusBarTextLight(true);
    }

    /**
     * 重置查询条件
     */
    private void resetFilter() {
        // Clears only the agent filter; any chosen team stays selected, and autoRefresh reloads
        // with the team alone.
        ll_tag.setVisibility(View.GONE);
        tv_tagMsg.setText("");
        agentNo = "";
        agentName = "";
        refreshLayout.autoRefresh();
    }

    private void showTeamPopup() {
        // The row list and adapter are built only on the first call; later calls reuse them, which
        // keeps the checked state between openings.
        if (dataInfoList == null || dataInfoList.isEmpty()) {
            // Choosing this row sets teamId to "" and restores the default title.
            DataInfo dataInfo = new DataInfo("全部", "", true);
            dataInfo.setItemId("");
            dataInfoList.add(dataInfo);
            for (int i = 0; i < teamList.size(); i++) {
                DataInfo dataInfo2 = new DataInfo(teamList.get(i).getTeamName(), "", false);
                dataInfo2.setItemId(teamList.get(i).getTeamId());
                dataInfoList.add(dataInfo2);
            }
            popupAdapter = new CheckableDataAdapter(mContext, dataInfoList, R.layout.popu_item_data);
        }
        PopupUtils.showDropDownListWithFooter(this, mToolbar, popupAdapter, new PopupUtils.OnOptionItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item comes from the adapter behind the clicked list.
                DataInfo dataInfo = (DataInfo) parent.getAdapter().getItem(position);
                teamName = dataInfo.getDataName();
                teamId = dataInfo.getItemId();
                mTitle.setText(TextUtils.equals("全部", teamName) ? "数据汇总" : teamName);
                // Rows are matched by display name, so two teams with the same name would both end
                // up checked.
                for (DataInfo dataInfo1 : dataInfoList) {
                    dataInfo1.setChecked(dataInfo.getDataName().equals(dataInfo1.getDataName()));
                }
                // Pushes the updated checked flags back into the adapter so the list redraws.
                popupAdapter.replaceAll(dataInfoList);
                //刷新
                refreshLayout.autoRefresh();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Both cards open the same detail route with the current filters; intent_flag is "day" for
        // view1 and "month" for view3.
        switch (v.getId()) {
            case R.id.view1://昨日
            case R.id.view3://当月
                bundle = new Bundle();
                bundle.putString("agentNo", agentNo);
                bundle.putString("agentName", agentName);
                bundle.putString("team_id", teamId);
                bundle.putString("team_name", teamName);
                bundle.putString("intent_flag", v.getId() == R.id.view1 ? "day" : "month");
                goActivity("/app/ThreeDatasDetailAct", bundle);
                break;
        }
    }

    @Override
    public void showTeams(List<ThreeDataTeamInfo.DataBean> dataBeans) {
        // A null or empty response keeps the old list, so the next click or refresh asks for teams
        // again.
        if (dataBeans != null && !dataBeans.isEmpty()) {
            teamList.clear();
            teamList.addAll(dataBeans);
        }
    }

    @Override
    public void showTrend(DataTrendInfo.DataBean dataBean) {
        if (dataBean == null) {
            return;
        }
        // Replaces all three caches. Each chart then redraws with the range its radio group
        // currently shows, so the user's choice survives a refresh.
        transOrderTrend = dataBean.getTransOrderTrend();
        newMerTrend = dataBean.getNewlyMerTrend();
        newAgentTrend = dataBean.getNewlyAgentTrend();
        List<DataTrendInfo.DataBean.TrendBean> trendInfoList;
        //交易量趋势
        trendInfoList = radioGroup.getCheckedRadioButtonId() == R.id.rbtn_week ?
                transOrderTrend.getSevenDayTrend() : transOrderTrend.getHalfYearTrend();
        renderTrend(blc_trend, trendInfoList, radioGroup.getCheckedRadioButtonId() == R.id.rbtn_week);
        //新增商户趋势
        trendInfoList = newMerTrendRadio.getCheckedRadioButtonId() == R.id.rbtn_week ?
                newMerTrend.getSevenDayTrend() : newMerTrend.getHalfYearTrend();
        renderTrend(newMerTrendChart, trendInfoList, newMerTrendRadio.getCheckedRadioButtonId() == R.id.rbtn_week);
        //新增代理趋势
        trendInfoList = newAgentTrendRadio.getCheckedRadioButtonId() == R.id.rbtn_week ?
                newAgentTrend.getSevenDayTrend() : newAgentTrend.getHalfYearTrend();
        renderTrend(newAgentTrendChart, trendInfoList, newAgentTrendRadio.getCheckedRadioButtonId() == R.id.rbtn_week);
    }

    @Override
    public void showThreeDatas(ThreeDatasInfo.DataBean dataBean) {
        if (dataBean == null) {
            return;
        }
        if (tv_yesterday_trans != null) {
            // The currency sign is drawn at font size 15 and the formatted amount at size 34, both
            // white.
            SpannableStringBuilder spannableStringBuilder = new SpanUtils()
                    .append("¥ ")
                    .setForegroundColor(getResources().getColor(R.color.white))
                    .setFontSize(15, true)
                    .append(String.format(" %s", NumberUtils2.formatAmount(dataBean.getYesterdayTradeSum())))
                    .setForegroundColor(getResources().getColor(R.color.white))
                    .setFontSize(34, true)
                    .create();
            tv_yesterday_trans.setText(spannableStringBuilder);
        }
        tv_yesterday_new_merchant.setText(dataBean.getYesterdayAddMerchantNum());
        tv_all_agent.setText(dataBean.getTotalAgentNum());
        tv_all_merchant.setText(dataBean.getTotalMerchantNum());

        // An empty month total counts as 0; any other string goes through Double.parseDouble.
        double currentMonthTradeSum = TextUtils.isEmpty(dataBean.getCurrentMonthTradeSum()) ?
                0 : Double.parseDouble(dataBean.getCurrentMonthTradeSum());
        // Example: 12,345,678 is at least 10,000,000, so 1234.5678 is formatted and the label
        // reads "交易量(万元)"; 9,999,999 stays in yuan.
        String reqAmount = NumberUtils2.formatDouble(
                currentMonthTradeSum >= 10000000 ? currentMonthTradeSum / 10000 : currentMonthTradeSum);
        tv_tagTransMsg.setText(currentMonthTradeSum >= 10000000 ? "交易量(万元)" : "交易量(元)");
        tv_trans.setText(reqAmount);

        tv_trans_count.setText(dataBean.getCurrentMonthTradeCount());
        tv_add_new_merchant.setText(dataBean.getCurrentMonthAddMerchantNum());
        tv_add_new_agent.setText(dataBean.getCurrentMonthAddAgentNum());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null Intent returns before any filter change or refresh; resultCode is not checked.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case 100:// 代理商搜索
                agentNo = data.getStringExtra("agentNo");
                agentName = data.getStringExtra("agentName");
                // The tag is shown only for an agent other than the logged-in one, and hidden
                // otherwise.
                if (!TextUtils.isEmpty(agentNo) && !TextUtils.equals(agentNo, UserSession.getInstance().getAgentNo())) {
                    ll_tag.setVisibility(View.VISIBLE);
                    // The banner shows the agent's name, or falls back to the agent number when
                    // the name is empty.
                    tv_tagMsg.setText(String.format("当前展示“%s”的数据",
                            TextUtils.isEmpty(agentName) ? agentNo : agentName));
                } else {
                    ll_tag.setVisibility(View.GONE);
                    tv_tagMsg.setText("");
                }
                // Reloads with the new agentNo; teamId is kept.
                refreshLayout.autoRefresh();
                break;
        }
    }

    @Override
    protected void eventOnClick() {
        // Both cards route to this activity's onClick.
        view3.setOnClickListener(this);
        view1.setOnClickListener(this);
    }

    /**
     * 通用趋势图填充
     *
     * @param trendView    BroLineChart
     * @param trendInfoList
     */
    public void renderTrend(BroLineChart trendView, List<DataTrendInfo.DataBean.TrendBean> trendInfoList, boolean isDayType) {
        // A null or empty list returns early and leaves the chart showing its previous data.
        if (trendInfoList == null || trendInfoList.isEmpty()) {
            return;
        }
        int size = trendInfoList.size();
        // Values and keys are copied out in list order, so the index of each point matches its x
        // label.
        trendValues = new String[size];
        trendKeys.clear();
        for (int i = 0; i < size; i++) {
            trendValues[i] = trendInfoList.get(i).getValue();
            trendKeys.add(trendInfoList.get(i).getKey());
        }
        // Only the transaction chart is rescaled; it is recognised by comparing with blc_trend.
        if (trendView.equals(blc_trend)) {//交易量趋势
            // Example: a largest value of 250,000 reaches the 100,000 threshold, so each value is
            // divided by 10,000 (250,000 becomes 25) and the label switches to "交易量(万元)". An empty
            // value counts as 0.
            double max = NumberUtils.getMaxValue(trendValues);
            trendView.setyLabel(max >= 100000 ? "交易量(万元)" : "交易量(元)");
            if (max >= 100000) {
                trendTags.clear();
                for (int i = 0; i < trendValues.length; i++) {
                    double amount = TextUtils.isEmpty(trendValues[i]) ? 0 : Double.parseDouble(trendValues[i]);
                    amount = amount / 10000;
                    String reqAmount = NumberUtils2.formatDouble(amount);
                    trendValues[i] = reqAmount;
                }
            }
        }
        // setMax and setDatas both receive the possibly rescaled strings, and setXString receives
        // the keys gathered above.
        trendView.setxLabel(isDayType ? "日期" : "月份");
        trendView.setMax(trendValues);
        trendView.setDatas(trendValues);
        trendView.setXString(trendKeys);
    }

}
