/*
 * Shows a dashboard of merchant, agent and transaction statistics for a query scope picked from
 * the title popup, optionally narrowed to one agent chosen in a separate picker screen. Each
 * pull-to-refresh sends three presenter requests: monthly sums, merchant warnings and trend
 * series. Their results come back through the DashboardView callbacks and fill the summary texts,
 * a column of warning rows and three line charts. The trend callback keeps the seven-day and
 * half-year series in fields, so the radio groups can redraw a chart locally without a new
 * request. The filter fields queryScope, agentNo, agentNode and agentName are shared by the
 * refresh, by the list screens opened from the summary tiles and by the warning web links. A
 * preference flag set in lazyLoad makes the first type-4 refresh event after it skip clearing the
 * filter.
 */
package com.albeza.albeza_v2.ui.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.orhanobut.logger.Logger;
import com.squareup.otto.Subscribe;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.allen.library.SuperTextView;
import com.albeza.common.lib.mvp.presenter.InjectPresenter;
import com.albeza.common.lib.mvp.presenter.PresenterBinding;
import com.albeza.common.lib.mvp.ui.BaseFragment;
import com.albeza.common.lib.utils.DensityUtils;
import com.albeza.common.lib.utils.SpanUtils;
import com.albeza.common.lib.utils.PreferenceUtils;
import com.albeza.common.lib.utils.NumberUtils;
import com.albeza.common.lib.utils.PickerUtils;
import com.albeza.common.lib.utils.NumberUtils2;
import com.albeza.common.lib.view.CommomDialog;
import com.albeza.common.lib.view.PopupWindow.CommonPopupWindow;
import com.albeza.albeza_v2.adapter.CheckableDataAdapter;
import com.albeza.albeza_v2.api.ApiClient;
import com.albeza.albeza_v2.api.UserSession;
import com.albeza.albeza_v2.bean.MerchantWarning;
import com.albeza.albeza_v2.bean.MonthSumTransAmountInfo;
import com.albeza.albeza_v2.bean.OptionTypeInfo;
import com.albeza.albeza_v2.bean.ViewDataTrendInfo;
import com.albeza.albeza_v2.i.DataRefreshEvent;
import com.albeza.albeza_v2.mvp.dashboard.DashboardPresenter;
import com.albeza.albeza_v2.mvp.dashboard.DashboardView;
import com.albeza.albeza_v2.ui.activity.ListAgentInfoAct;
import com.albeza.albeza_v2.ui.view.BroLineChart;
import com.albeza.albeza_v2.ui.view.TitleBar;
import com.albeza.albeza_v2.util.PopupUtils;
import com.albeza.albeza_v2_sqb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Implements DashboardView, so presenter results arrive in showMonthSumAmount,
 * showMerchantWarnings and showViewTrend, which may run in any order after one refresh.
 */
@PresenterBinding(presenter = {DashboardPresenter.class})
@Route(path = "/home/DataFragment")
public class DataFragment extends BaseFragment implements DashboardView {

    @InjectPresenter
    private DashboardPresenter presenter;

    @BindView(R.id.titlebar)
    TitleBar titleBar;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.view1)
    ConstraintLayout view1;

    @BindView(R.id.view2)
    LinearLayout view2;

    @BindView(R.id.tv_tagMsg)
    TextView tv_tagMsg;

    @BindView(R.id.ll_tag)
    LinearLayout ll_tag;

    @BindView(R.id.tv_summencher)
    TextView tv_summencher;

    @BindView(R.id.tv_activated)
    TextView tv_activated;

    @BindView(R.id.ll_currentmonthofnewmerchant)
    LinearLayout ll_currentmonthofnewmerchant;

    @BindView(R.id.tv_addmencherofmonth)
    TextView tv_addmencherofmonth;

    @BindView(R.id.ll_tagsummerchant)
    LinearLayout ll_tagsummerchant;

    @BindView(R.id.llcurrentmonthaddagent)
    LinearLayout llcurrentmonthaddagent;

    @BindView(R.id.tv_addAgentofmonth)
    TextView tv_addAgentofmonth;

    @BindView(R.id.llsumagent)
    LinearLayout llsumagent;

    @BindView(R.id.tv_sumagent)
    TextView tv_sumagent;

    @BindView(R.id.tv_merchanttrading)
    TextView tv_merchanttrading;

    @BindView(R.id.tv_merchanttradingtag)
    TextView tv_merchanttradingtag;

    @BindView(R.id.tradingofmonth)
    TextView tradingofmonth;

    @BindView(R.id.marklayout_group)
    RadioGroup marklayout_group;
    @BindView(R.id.marklayout_group2)
    RadioGroup marklayout_group2;
    @BindView(R.id.marklayout_group3)
    RadioGroup marklayout_group3;

    @BindView(R.id.blc_view01)
    BroLineChart blc_view01;
    @BindView(R.id.blc_view02)
    BroLineChart blc_view02;
    @BindView(R.id.blc_view03)
    BroLineChart blc_view03;

    @BindView(R.id.tv_reset)
    TextView tv_reset;


    @BindView(R.id.tv_pre_month)
    TextView tv_pre_month;
    @BindView(R.id.tv_pre_month_Agent)
    TextView tv_pre_month_Agent;


    @BindView(R.id.iv_tips)
    ImageView iv_tips;

    private CommonPopupWindow popupWindow;

    // Series last stored by showViewTrend. They start empty, so switching a range before any data
    // arrives draws nothing. showViewTrend replaces these references and can set them to null,
    // which is why every refresh method checks for null as well as empty.
    List<ViewDataTrendInfo.DataBean.NewlyMerTrendBean.SevenDayTrendBeanX> newMerSevenDayTrend = new ArrayList<>();
    List<ViewDataTrendInfo.DataBean.NewlyMerTrendBean.HalfYearTrendBeanX> newMerHalfYearTrend = new ArrayList<>();
    // Scratch buffers that refreshMerchantChart clears and rebuilds on every redraw. Labels and
    // values are added in the same loop, so the same index pairs an x label with its value.
    ArrayList<String> newMerXLabels = new ArrayList<>();
    ArrayList<String> newMerValues = new ArrayList<>();

    List<ViewDataTrendInfo.DataBean.TransOrderTrendBean.SevenDayTrendBean> transOrderSevenDayTrend = new ArrayList<>();
    List<ViewDataTrendInfo.DataBean.TransOrderTrendBean.HalfYearTrendBean> transOrderHalfYearTrend = new ArrayList<>();
    ArrayList<String> transOrderXLabels = new ArrayList<>();
    ArrayList<String> transOrderValues = new ArrayList<>();
    // Receives the values divided by 10000 when the transaction total reaches 100000. They are
    // then copied back into transOrderValues, so the chart only ever reads transOrderValues.
    List<String> transOrderFormattedValues = new ArrayList<>();

    List<ViewDataTrendInfo.DataBean.NewlyAgentTrendBean.SevenDayTrendBeanXX> agentSevenDayTrend = new ArrayList<>();
    List<ViewDataTrendInfo.DataBean.NewlyAgentTrendBean.HalfYearTrendBeanXX> agentHalfYearTrend = new ArrayList<>();
    ArrayList<String> agentXLabels = new ArrayList<>();
    ArrayList<String> agentValues = new ArrayList<>();

    private CheckableDataAdapter dataAdapter;
    // Scope key sent with every presenter request. It starts as "ALL" and is replaced by the key
    // picked in the title popup. It is passed on as "queryScope", or as "has_child" for the agent
    // lists.
    private String queryScope = "ALL";
    // An empty agentNo means no agent filter. clearFilter resets all three agent fields to empty,
    // and the warning link then falls back to the session's agent number.
    private String agentNo = "";
    private String agentNode = "";
    private String agentName = "";


    @Override
    public int getLayoutId() {
        return R.layout.fragment_datafragment;
    }


    // Puts the arrow drawable to the right of the title text and installs the title click listener
    // again on every call. setBounds is required because setCompoundDrawables draws nothing for a
    // drawable without bounds.
    public void setTitleIcon(int resid) {
        Drawable drawable = mContext.getResources().getDrawable(resid);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        titleBar.getTv_title().setCompoundDrawables(null, null, drawable, null);
        titleBar.getTv_title().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The arrow points up while the popup is open. A selection turns it back down,
                // stores the scope and calls autoRefresh, which runs onRefresh with the new scope.
                setTitleIcon(R.mipmap.nav_up_white);
                PopupUtils.showTitleMerchantTypeFilter(mContext, titleBar, queryScope, new PopupUtils.OnOptionSelectedListener() {
                    @Override
                    public void onItemSelected(int position, OptionTypeInfo dataInfo) {
                        setTitleIcon(R.mipmap.nav_down_white);
                        queryScope = dataInfo.getKey();
                        // The option's display value becomes the title text. The list and detail
                        // screens later read that text back as their "title" extra.
                        String title = dataInfo.getValue();
                        titleBar.getTv_title().setText(title);
                        refreshLayout.autoRefresh();
                    }
                });
            }
        });
    }


    @Override
    protected void initListener() {

        // The title starts with the down arrow, and this call also attaches the popup listener to
        // the title.
        setTitleIcon(R.mipmap.nav_down_white);
        titleBar.setShowRight(View.VISIBLE);
        titleBar.setRightResource(R.mipmap.screen_white);
        // The right button opens the agent picker. Its result is handled under request code 103 in
        // onActivityResult.
        titleBar.setRightOnClickListener(this::openAgentPicker);

        tv_reset.setOnClickListener(this::onResetClick);

        ll_currentmonthofnewmerchant.setOnClickListener(this::openMerchantList);
        ll_tagsummerchant.setOnClickListener(this::openAllMerchantList);

        llcurrentmonthaddagent.setOnClickListener(this::openAgentListByDate);
        llsumagent.setOnClickListener(this::openAgentList);

        tv_merchanttrading.setOnClickListener(this::onTradingClick);
        tv_merchanttradingtag.setOnClickListener(this::onTradingTagClick);

        // Each radio group redraws only its own chart, from the series already stored, without a
        // network request.
        marklayout_group.setOnCheckedChangeListener((radioGroup, checkId) -> onMerchantRangeChanged(radioGroup, checkId));
        marklayout_group2.setOnCheckedChangeListener((radioGroup, checkId) -> onTransRangeChanged(radioGroup, checkId));
        marklayout_group3.setOnCheckedChangeListener((radioGroup, checkId) -> onAgentRangeChanged(radioGroup, checkId));

        iv_tips.setOnClickListener(this::showTipsDialog);

        // Only pull-to-refresh is used. Loading more is disabled because every section is reloaded
        // as a whole.
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this::onRefresh);
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        PreferenceUtils.putString("isLazyLoadData", "1");
        refreshLayout.autoRefresh();
    }

    private void showTipsDialog(View view) {
        // The dialog text says the six-month volume sums the 180 days before today and leaves
        // today out. That is the figure showMonthSumAmount puts in tv_merchanttrading.
        CommomDialog.with(mContext)
                .setTitleVisible(false)
                .setNegativeVisible(false)
                .setMessage("近6月交易量为不包含当天往前汇总180天的交易数据。")
                .setPositiveButton("知道了").show();
    }

    private void openAgentPicker(View view) {
        Intent intent = new Intent(mContext, ListAgentInfoAct.class);
        // The 103 here must match the case in onActivityResult, or the picked agent is never
        // applied.
        startActivityForResult(intent, 103);
    }

    // 团队数据刷新
    private void onRefresh(RefreshLayout refreshLayout) {
        // Three independent requests with the same agentNo and queryScope. Each one feeds a
        // different view callback.
        presenter.showMonthSumAmount(agentNo, queryScope);
        presenter.queryMerchantWarnings(agentNo, queryScope);
        presenter.queryViewTrend(agentNo, queryScope);
        // Ends the refresh animation after a fixed 1000 ms delay, whether or not the three
        // requests have returned.
        refreshLayout.finishRefresh(1000);
    }


    // 切换商户近7日近6月局部刷新
    private void onMerchantRangeChanged(RadioGroup radioGroup, int checkId) {
        // The branch is chosen by the checked button's visible text. Exactly "近七日" picks the
        // seven-day series; any other text, including a renamed label, falls to the half-year
        // series.
        RadioButton rgButton = radioGroup.findViewById(checkId);
        String s = rgButton.getText().toString();
        if (TextUtils.equals(s, "近七日")) {
            refreshMerchantChart(true);
        } else {
            refreshMerchantChart(false);
        }
    }

    // 切换交易近7日近6月局部刷新
    private void onTransRangeChanged(RadioGroup radioGroup, int checkId) {
        // Same text test as the merchant group, here choosing the series drawn on blc_view02.
        RadioButton rgButton = radioGroup.findViewById(checkId);
        String s = rgButton.getText().toString();
        if (TextUtils.equals(s, "近七日")) {
            refreshTransChart(true);
        } else {
            refreshTransChart(false);
        }
    }

    // 切换代理商团队拉新近7日近6月局部刷新
    private void onAgentRangeChanged(RadioGroup radioGroup, int checkId) {
        // Same text test, choosing the series drawn on blc_view03.
        RadioButton rgButton = radioGroup.findViewById(checkId);
        String s = rgButton.getText().toString();
        if (TextUtils.equals(s, "近七日")) {
            refreshAgentChart(true);
        } else {
            refreshAgentChart(false);
        }
    }

    private void onResetClick(View view) {
        clearFilter();
    }

    // Empties the agent filter, clears and hides the tag bar, and reloads everything for the
    // current scope only. Both the reset button and a type-4 refresh event come here.
    private void clearFilter() {
        agentNo = "";
        agentNode = "";
        agentName = "";
        tv_tagMsg.setText("");
        ll_tag.setVisibility(View.GONE);
        refreshLayout.autoRefresh();
    }

    // The trading amount and its tag open the same detail screen with the same extras.
    private void onTradingClick(View view) {
        openTradingDetail();
    }

    private void onTradingTagClick(View view) {
        openTradingDetail();
    }

    private void openMerchantList(View view) {
        // Opens the merchant list limited to merchants created from the first day of this month
        // through today, both dates as yyyy-MM-dd, under the current scope and agent.
        Bundle bundle = new Bundle();
        String title = titleBar.getTv_title().getText().toString().trim();
        bundle.putString("title", title);
        bundle.putString("agentNo", agentNo);
        bundle.putString("agentNode", agentNode);
        bundle.putString("create_start_time", PickerUtils.getFirstDayOfMonth("yyyy-MM-dd"));
        bundle.putString("create_end_time", PickerUtils.formatDate(new Date(), "yyyy-MM-dd"));
        bundle.putString("queryScope", queryScope);
        bundle.putString("searchType", "QUERY");
        goActivity("/merchantmanager/MerchantManagerAct", bundle);
    }

    private void openAllMerchantList(View view) {
        // Same screen and extras as openMerchantList, except the creation dates are empty strings,
        // so the list covers all merchants rather than this month's.
        Bundle bundle = new Bundle();
        String title = titleBar.getTv_title().getText().toString().trim();
        bundle.putString("title", title);
        bundle.putString("agentNo", agentNo);
        bundle.putString("agentNode", agentNode);
        bundle.putString("create_start_time", "");
        bundle.putString("create_end_time", "");
        bundle.putString("queryScope", queryScope);
        bundle.putString("searchType", "QUERY");
        goActivity("/merchantmanager/MerchantManagerAct", bundle);
    }

    private void openAgentListByDate(View view) {
        // Opens the agent list for agents created from the first of this month through today. The
        // scope is passed under the key "has_child", and the agent name is left empty.
        Bundle bundle = new Bundle();
        bundle.putString("agent_name", "");
        bundle.putString("agentNo", agentNo);
        bundle.putString("create_start_time", PickerUtils.getFirstDayOfMonth("yyyy-MM-dd"));
        bundle.putString("create_end_time", PickerUtils.formatDate(new Date(), "yyyy-MM-dd"));
        bundle.putString("has_child", queryScope);
        goActivity("/agent/AgentListActivity", bundle);

    }

    private void openAgentList(View view) {
        // Same as openAgentListByDate but with empty creation dates, so all agents are listed.
        Bundle bundle = new Bundle();
        bundle.putString("agent_name", "");
        bundle.putString("agentNo", agentNo);
        bundle.putString("create_start_time", "");
        bundle.putString("create_end_time", "");
        bundle.putString("has_child", queryScope);
        goActivity("/agent/AgentListActivity", bundle);

    }

    private void openTradingDetail() {
        // agentName may already be the shortened form built in onActivityResult, with "..."
        // appended. That shortened name is what the detail screen receives.
        Bundle bundle = new Bundle();
        String title = titleBar.getTv_title().getText().toString().trim();
        bundle.putString("queryScope", queryScope);
        bundle.putString("title", title);
        bundle.putString("agentNo", agentNo);
        bundle.putString("agent_name", agentName);
        goActivity("/data/TransOrderDataDetailAct", bundle);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result without data returns early and leaves the current filter unchanged. resultCode
        // is not read, so any result carrying data under code 103 is applied.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case 103: {
                ll_tag.setVisibility(View.VISIBLE);
                // These locals share the field names, which is why the assignments below use
                // "this.".
                String agentNo = data.getStringExtra("agentNo");
                String agentNode = data.getStringExtra("agentNode");
                this.agentName = data.getStringExtra("agentName");
                this.agentNo = agentNo;
                this.agentNode = agentNode;

                // The tag joins the two ids with a dash. For agentNo "100" and agentNode "5" it is
                // "100-5".
                tv_tagMsg.setTag(agentNo + "-" + agentNode);
                if (!TextUtils.isEmpty(agentName)) {
                    // Here agentName is the field set two lines up, so the field itself is
                    // shortened. A 20-character name becomes its first 15 characters plus "..."; a
                    // name of exactly 15 characters also gains "..." because the test is ">= 15".
                    if (agentName.length() >= 15) {
                        agentName = agentName.substring(0, 15) + "...";
                    }
                }

                // The tag bar reads "currently showing the data of “name”". The refresh then
                // reloads every section for the picked agent.
                tv_tagMsg.setText(String.format("当前展示“%s”的数据", agentName));
                refreshLayout.autoRefresh();
            }
            break;
            default:
                break;
        }


    }

    // The same string array sets the chart's maximum and its data points. The x labels must line
    // up with the values by index, which the refresh methods guarantee by filling both in one
    // loop.
    private void setupLineChart(BroLineChart broLineChart, List<String> xValue, String[] yValues) {
        broLineChart.setMax(yValues);
        broLineChart.setDatas(yValues);
        broLineChart.setXString(xValue);
        broLineChart.setShowGrid(true);
    }

    // Rebuilds blc_view02 from the stored series and switches the unit to ten-thousand yuan when
    // the total is large. The buffers are cleared first, so on a null or empty series the method
    // returns with empty buffers and leaves the chart drawing whatever it showed before.
    private void refreshTransChart(boolean isSeven) {
        transOrderXLabels.clear();
        transOrderValues.clear();
        // The default y label is yuan. It changes only when the sum reaches 100000.
        String yLabel = "交易量(元)";
        if (isSeven) {
            List<ViewDataTrendInfo.DataBean.TransOrderTrendBean.SevenDayTrendBean> list = this.transOrderSevenDayTrend;
            if (list == null || list.isEmpty()) {
                return;
            }
            List<ViewDataTrendInfo.DataBean.TransOrderTrendBean.SevenDayTrendBean> datas = this.transOrderSevenDayTrend;
            for (int i = 0; i < datas.size(); i++) {
                ViewDataTrendInfo.DataBean.TransOrderTrendBean.SevenDayTrendBean valuesBean = datas.get(i);
                String key = valuesBean.getKey();
                String value = valuesBean.getValue();

                transOrderXLabels.add(key);
                transOrderValues.add(value);
            }

            //  合计不低于 100,000 时将数据格式化为 value / 10000
            double sum = NumberUtils.sum(transOrderValues);
            // Worked example: values "30000", "50000" and "40000" sum to 120000. That reaches
            // 100000, so the label becomes ten-thousand yuan and the points become 3, 5 and 4 as
            // formatted by NumberUtils2.formatDouble. A total of 99999 keeps raw yuan.
            if (sum >= 100000) {
                yLabel = "交易量(万元)";
            }
            blc_view02.setxLabel("日期");
            blc_view02.setyLabel(yLabel);
            if (sum >= 100000) {
                this.transOrderFormattedValues.clear();
                for (int i = 0; i < transOrderValues.size(); i++) {
                    String s = transOrderValues.get(i);
                    // An empty string counts as 0. Any other non-numeric text makes
                    // Double.parseDouble throw NumberFormatException.
                    double d = TextUtils.isEmpty(s) ? 0D : Double.parseDouble(s);
                    double v = d / 10000;
                    String f = NumberUtils2.formatDouble(v);
                    transOrderFormattedValues.add(f);
                }
                // The buffer is replaced in place, so the toArray below copies the scaled values,
                // not the raw ones.
                transOrderValues.clear();
                transOrderValues.addAll(transOrderFormattedValues);
            }

            String[] strings = new String[transOrderValues.size()];
            transOrderValues.toArray(strings);
            setupLineChart(blc_view02, transOrderXLabels, strings);
        } else {
            // The half-year branch runs the same steps on the monthly series with a month axis.
            // The 100000 threshold is applied to the six-month total.
            List<ViewDataTrendInfo.DataBean.TransOrderTrendBean.HalfYearTrendBean> list = this.transOrderHalfYearTrend;
            if (list == null || list.isEmpty()) {
                return;
            }
            List<ViewDataTrendInfo.DataBean.TransOrderTrendBean.HalfYearTrendBean> datas = this.transOrderHalfYearTrend;
            for (int i = 0; i < datas.size(); i++) {
                ViewDataTrendInfo.DataBean.TransOrderTrendBean.HalfYearTrendBean valuesBean = datas.get(i);
                String key = valuesBean.getKey();
                String value = valuesBean.getValue();

                transOrderXLabels.add(key);
                transOrderValues.add(value);
            }

            //  合计不低于 100,000 时将数据格式化为 value / 10000
            double sum = NumberUtils.sum(transOrderValues);
            if (sum >= 100000) {
                yLabel = "交易量(万元)";
            }
            blc_view02.setxLabel("月份");
            blc_view02.setyLabel(yLabel);
            // Same rescaling as the seven-day branch. Here the test is whether the monthly values
            // together reach 100000.
            if (sum >= 100000) {
                this.transOrderFormattedValues.clear();
                for (int i = 0; i < transOrderValues.size(); i++) {
                    String s = transOrderValues.get(i);
                    double d = TextUtils.isEmpty(s) ? 0D : Double.parseDouble(s);
                    double v = d / 10000;
                    String f = NumberUtils2.formatDouble(v);
                    transOrderFormattedValues.add(f);
                }
                transOrderValues.clear();
                transOrderValues.addAll(transOrderFormattedValues);
            }

            String[] strings = new String[transOrderValues.size()];
            transOrderValues.toArray(strings);
            setupLineChart(blc_view02, transOrderXLabels, strings);
        }

    }

    // Rebuilds blc_view01 from the stored new-merchant series. Only the x label is set; there is
    // no unit scaling and no y label. A null or empty series returns after the buffers are
    // cleared, leaving the previous drawing.
    private void refreshMerchantChart(boolean isSeven) {
        newMerXLabels.clear();
        newMerValues.clear();
        if (isSeven) {

            List<ViewDataTrendInfo.DataBean.NewlyMerTrendBean.SevenDayTrendBeanX> list = this.newMerSevenDayTrend;
            if (list == null || list.isEmpty()) {
                return;
            }
            List<ViewDataTrendInfo.DataBean.NewlyMerTrendBean.SevenDayTrendBeanX> datas = this.newMerSevenDayTrend;
            for (int i = 0; i < datas.size(); i++) {
                ViewDataTrendInfo.DataBean.NewlyMerTrendBean.SevenDayTrendBeanX valuesBean = datas.get(i);
                String key = valuesBean.getKey();
                String value = valuesBean.getValue();

                newMerXLabels.add(key);
                newMerValues.add(value);
            }
            // "日期" (date) labels the daily axis. The half-year branch uses "月份" (month).
            blc_view01.setxLabel("日期");
            String[] strings = new String[newMerValues.size()];
            newMerValues.toArray(strings);
            setupLineChart(blc_view01, newMerXLabels, strings);
        } else {
            List<ViewDataTrendInfo.DataBean.NewlyMerTrendBean.HalfYearTrendBeanX> list = this.newMerHalfYearTrend;
            if (list == null || list.isEmpty()) {
                return;
            }
            List<ViewDataTrendInfo.DataBean.NewlyMerTrendBean.HalfYearTrendBeanX> datas = this.newMerHalfYearTrend;
            for (int i = 0; i < datas.size(); i++) {
                ViewDataTrendInfo.DataBean.NewlyMerTrendBean.HalfYearTrendBeanX valuesBean = datas.get(i);
                String key = valuesBean.getKey();
                String value = valuesBean.getValue();

                newMerXLabels.add(key);
                newMerValues.add(value);
            }
            blc_view01.setxLabel("月份");
            String[] strings = new String[newMerValues.size()];
            newMerValues.toArray(strings);
            setupLineChart(blc_view01, newMerXLabels, strings);
        }
    }

    // Rebuilds blc_view03 from the stored new-agent series, in the same way as
    // refreshMerchantChart. Counts are drawn as they come, without scaling.
    private void refreshAgentChart(boolean isSeven) {
        agentXLabels.clear();
        agentValues.clear();
        if (isSeven) {
            List<ViewDataTrendInfo.DataBean.NewlyAgentTrendBean.SevenDayTrendBeanXX> list = this.agentSevenDayTrend;
            if (list == null || list.isEmpty()) {
                return;
            }
            List<ViewDataTrendInfo.DataBean.NewlyAgentTrendBean.SevenDayTrendBeanXX> datas = this.agentSevenDayTrend;
            for (int i = 0; i < datas.size(); i++) {
                ViewDataTrendInfo.DataBean.NewlyAgentTrendBean.SevenDayTrendBeanXX valuesBean = datas.get(i);
                String key = valuesBean.getKey();
                String value = valuesBean.getValue();

                agentXLabels.add(key);
                agentValues.add(value);
            }
            blc_view03.setxLabel("日期");
            String[] strings = new String[agentValues.size()];
            agentValues.toArray(strings);
            setupLineChart(blc_view03, agentXLabels, strings);
        } else {
            List<ViewDataTrendInfo.DataBean.NewlyAgentTrendBean.HalfYearTrendBeanXX> list = this.agentHalfYearTrend;
            if (list == null || list.isEmpty()) {
                return;
            }
            List<ViewDataTrendInfo.DataBean.NewlyAgentTrendBean.HalfYearTrendBeanXX> datas = this.agentHalfYearTrend;
            for (int i = 0; i < datas.size(); i++) {
                ViewDataTrendInfo.DataBean.NewlyAgentTrendBean.HalfYearTrendBeanXX valuesBean = datas.get(i);
                String key = valuesBean.getKey();
                String value = valuesBean.getValue();

                agentXLabels.add(key);
                agentValues.add(value);
            }
            blc_view03.setxLabel("月份");
            String[] strings = new String[agentValues.size()];
            agentValues.toArray(strings);
            setupLineChart(blc_view03, agentXLabels, strings);
        }


    }

    @Override
    public void showViewTrend(ViewDataTrendInfo.DataBean data) {
        // A null data returns without touching the stored series. A null nested trend bean,
        // however, throws NullPointerException on its getter.
        if (data == null) {
            return;
        }
        // 新增商户
        ViewDataTrendInfo.DataBean.NewlyMerTrendBean newlyMerTrend = data.getNewlyMerTrend();
        // The bean's lists are stored as they are and are read later whenever a radio group
        // changes.
        this.newMerSevenDayTrend = newlyMerTrend.getSevenDayTrend();
        this.newMerHalfYearTrend = newlyMerTrend.getHalfYearTrend();

        // 交易总量
        ViewDataTrendInfo.DataBean.TransOrderTrendBean transOrderTrend = data.getTransOrderTrend();
        this.transOrderSevenDayTrend = transOrderTrend.getSevenDayTrend();
        this.transOrderHalfYearTrend = transOrderTrend.getHalfYearTrend();

        // 团队拉新
        ViewDataTrendInfo.DataBean.NewlyAgentTrendBean newlyAgentTrend = data.getNewlyAgentTrend();
        this.agentSevenDayTrend = newlyAgentTrend.getSevenDayTrend();
        this.agentHalfYearTrend = newlyAgentTrend.getHalfYearTrend();
        // After each refresh all three groups go back to seven days, so a half-year choice made
        // earlier is dropped.
        resetRangeSelection();
    }


    // Checking a seven-day button fires its group's listener only if the selection actually
    // changes. A group that was on half-year is therefore redrawn by its listener and again by the
    // explicit call below. The explicit calls also cover groups whose selection did not change.
    private void resetRangeSelection() {
        RadioButton merRb1 = marklayout_group.findViewById(R.id.tv_nearly7days);
        merRb1.setChecked(true);
        RadioButton transRb1 = marklayout_group2.findViewById(R.id.tv_nearly7days2);
        transRb1.setChecked(true);
        RadioButton agentRb1 = marklayout_group3.findViewById(R.id.tv_nearly7days3);
        agentRb1.setChecked(true);
        //  call default refresh
        refreshMerchantChart(true);
        refreshTransChart(true);
        refreshAgentChart(true);
    }


    @Override
    public void showMonthSumAmount(MonthSumTransAmountInfo.DataBean data) {
        // A null data returns early. The nested merchant and agent beans are assumed non-null and
        // throw if they are missing.
        if (data == null) {
            return;
        }
        double tranAmount = data.getSixMonthSumTransAmount();
        double monthTransAmount = data.getCurrMonthSumTransAmount();
        // Each amount is first formatted by formatDouble, then by formatAmount, and prefixed with
        // "¥". The second line reads "本月交易量" (this month's volume).
        tv_merchanttrading.setText(String.format("¥%s", NumberUtils2.formatAmount(NumberUtils2.formatDouble(tranAmount))));
        tradingofmonth.setText(String.format("本月交易量 ¥%s", NumberUtils2.formatAmount(NumberUtils2.formatDouble(monthTransAmount))));

        MonthSumTransAmountInfo.DataBean.CurrentMonthMerchantBean monthMerchant = data.getCurrentMonthMerchant();
        int addCount = monthMerchant.getTotal();
        // String.format with "%s" turns the int count into its decimal text.
        tv_addmencherofmonth.setText(String.format("%s", addCount));
        String merchantRate = monthMerchant.getRate();

        MonthSumTransAmountInfo.DataBean.CurrentMonthAgentBean monthAgent = data.getCurrentMonthAgent();
        int addAgent = monthAgent.getTotal();
        tv_addAgentofmonth.setText(String.format("%s", addAgent));

        String agentRate = monthAgent.getRate();

        // Both month-over-month rates are handled in one call. Each rate controls its own text
        // view independently.
        showMonthOverMonth(merchantRate, agentRate);

        MonthSumTransAmountInfo.DataBean.AllMerchantBean allMerchant = data.getAllMerchant();
        int total = allMerchant.getTotal();
        int activeNumber = allMerchant.getActiveNumber();
        tv_summencher.setText(String.format("%s", total));
        // Reads "已激活 N户", the number of activated merchants out of the total shown above it.
        tv_activated.setText(String.format("已激活 %s户", activeNumber));

        int allAgentCount = data.getAllAgentCount();
        tv_sumagent.setText(String.format("%s", allAgentCount));
    }

    // 月对月
    private void showMonthOverMonth(String merchantRate, String agentRate) {
        if (TextUtils.isEmpty(merchantRate)) {
            tv_pre_month.setVisibility(View.GONE);
        } else {
            tv_pre_month.setVisibility(View.VISIBLE);
            SpannableStringBuilder spannableStringBuilder;
            // The "--" test must come before contains("-"). "--" also contains "-", and in that
            // branch Double.parseDouble would throw on it.
            if (merchantRate.equals("--")) {
                spannableStringBuilder = new SpanUtils()
                        .append("较上月 ").setForegroundColor(getResources().getColor(R.color.unify_text_color6)).setFontSize(13, true)
                        .append(String.format(" %s", merchantRate)).setForegroundColor(getResources().getColor(R.color.unify_text_color6)).setFontSize(13, true)
                        .create();
            } else if (merchantRate.contains("-")) {
                // Worked example: "-12.5%" has the "%" removed, giving "-12.5". Its absolute value
                // 12.5 is formatted by formatDouble and shown after a down arrow in color19, with
                // "%" added back.
                String value = merchantRate.replaceAll("%", "");
                String format = NumberUtils2.formatDouble(Math.abs(Double.parseDouble(value)));

                spannableStringBuilder = new SpanUtils()
                        .append("较上月 ").setForegroundColor(getResources().getColor(R.color.unify_text_color6)).setFontSize(13, true)
                        .appendImage(R.mipmap.data_down, 2)
                        .append(String.format(" %s", format + "%")).setForegroundColor(getResources().getColor(R.color.unify_text_color19)).setFontSize(13, true)
                        .create();
            } else {
                // An increase such as "8%" becomes "8", goes through formatTwoDecimals, and is
                // shown after an up arrow in color18, with "%" added back.
                String format = merchantRate.replaceAll("%", "");
                format = NumberUtils2.formatTwoDecimals(format);
                spannableStringBuilder = new SpanUtils()
                        .append("较上月 ").setForegroundColor(getResources().getColor(R.color.unify_text_color6)).setFontSize(13, true)
                        .appendImage(R.mipmap.data_up, 2)
                        .append(String.format(" %s", format + "%")).setForegroundColor(getResources().getColor(R.color.unify_text_color18)).setFontSize(13, true)
                        .create();
            }
            tv_pre_month.setText(spannableStringBuilder);
        }


        // The agent rate follows exactly the same four cases, including the "--" check before the
        // "-" check.
        if (TextUtils.isEmpty(agentRate)) {
            tv_pre_month_Agent.setVisibility(View.GONE);
        } else {
            tv_pre_month_Agent.setVisibility(View.VISIBLE);
            SpannableStringBuilder spannableStringBuilder;
            if (agentRate.equals("--")) {
                spannableStringBuilder = new SpanUtils()
                        .append("较上月 ").setForegroundColor(getResources().getColor(R.color.unify_text_color6)).setFontSize(13, true)
                        .append(String.format(" %s", agentRate)).setForegroundColor(getResources().getColor(R.color.unify_text_color6)).setFontSize(13, true)
                        .create();
            } else if (agentRate.contains("-")) {
                // Same decrease handling as for merchants. Non-numeric text apart from "--" that
                // contains a dash makes parseDouble throw.
                String value = agentRate.replaceAll("%", "");
                String format = NumberUtils2.formatDouble(Math.abs(Double.parseDouble(value)));

                spannableStringBuilder = new SpanUtils()
                        .append("较上月 ").setForegroundColor(getResources().getColor(R.color.unify_text_color6)).setFontSize(13, true)
                        .appendImage(R.mipmap.data_down, 2)
                        .append(String.format(" %s", format + "%")).setForegroundColor(getResources().getColor(R.color.unify_text_color19)).setFontSize(13, true)
                        .create();
            } else {
                // Increase case for agents, formatted by formatTwoDecimals like the merchant
                // increase.
                String format = agentRate.replaceAll("%", "");
                format = NumberUtils2.formatTwoDecimals(format);
                spannableStringBuilder = new SpanUtils()
                        .append("较上月 ").setForegroundColor(getResources().getColor(R.color.unify_text_color6)).setFontSize(13, true)
                        .appendImage(R.mipmap.data_up, 2)
                        .append(String.format(" %s", format + "%")).setForegroundColor(getResources().getColor(R.color.unify_text_color18)).setFontSize(13, true)
                        .create();
            }
            tv_pre_month_Agent.setText(spannableStringBuilder);
        }
    }

    @Override
    public void showMerchantWarnings(List<MerchantWarning> data) {
        // Warnings from an earlier load are removed first, also when this list is empty. A null
        // list throws.
        view2.removeAllViews();
        if (data.isEmpty()) {
            return;
        }
        for (int i = 0; i < data.size(); i++) {
            MerchantWarning merchantWarning = data.get(i);
            String warningType = merchantWarning.getWarningType();
            if (TextUtils.equals(warningType, "NO_TRAN")) {
                addWarningItem(R.mipmap.data_deal, merchantWarning);
            } else if (TextUtils.equals(warningType, "TRAN_SLIDE")) {
                addWarningItem(R.mipmap.data_glide, merchantWarning);
            } else if (TextUtils.equals(warningType, "UNCERTIFIED")) {
                addWarningItem(R.mipmap.data_v, merchantWarning);
            } else {
                addWarningItem(R.mipmap.data_v, merchantWarning);
            }
        }
    }

    private void addWarningItem(int iconResID, final MerchantWarning warning) {
        SuperTextView item1 = new SuperTextView(mContext);
        // Each row is 50 dp high and fills the width of view2.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(50.0F));
        item1.setLayoutParams(params);
        String warningImg = warning.getWarningImg();
        // The left icon is loaded by Glide from the warning's image URL at 20 dp square, with
        // data_v shown until the image loads.
        Glide.with(mContext)
                .load(warningImg)
                .override(DensityUtils.dp2px(20.0F), DensityUtils.dp2px(20.0F))
                .placeholder(R.mipmap.data_v)
                .into(item1.getLeftIconIV());
        item1.setLeftString(warning.getWarningTitle());
        // String concatenation turns the count into text for the right-hand side, so a count of 3
        // shows "3".
        item1.setRightString("" + warning.getWaringCount());
        item1.setDividerLineType(0);
        item1.getLeftTextView().setTextSize(14);
        item1.getRightTextView().setTextSize(19);
        item1.setLeftTextColor(getResources().getColor(R.color.unify_text_color5));
        item1.setRightTextColor(getResources().getColor(R.color.unify_text_color5));

        // The warning is kept as the row's tag and cast back on click. The listener therefore
        // always reads the warning this row was built for.
        item1.setTag(warning);
        item1.setOnSuperTextViewClickListener(new SuperTextView.OnSuperTextViewClickListener() {
            @Override
            public void onClickListener(SuperTextView superTextView) {
                MerchantWarning tag = (MerchantWarning) superTextView.getTag();
                String id = tag.getId();
                String warningUrl = tag.getWarningUrl();
                // Token and base URL are read at click time, not when the row is built, so they
                // match the current session.
                String token = UserSession.getInstance().getToken();
                String baseUrl = ApiClient.getInstance().getBaseUrl();
                // The three parts are joined without adding separators, so any slashes must
                // already be part of baseUrl or warningUrl.
                String format = String.format("%sagentApi2%s", baseUrl, warningUrl);
                Uri.Builder builder = Uri.parse(format).buildUpon();
                builder.appendQueryParameter("queryScope", queryScope);
                // With no agent filter the session's own agent number is sent, so the page always
                // receives some agentNo.
                builder.appendQueryParameter("agentNo", TextUtils.isEmpty(agentNo) ? UserSession.getInstance().getAgentNo() : agentNo);
                // Uri.Builder encodes each query value. The finished URL carries scope, agent,
                // login token and warning id.
                builder.appendQueryParameter("LOGIN_TOKEN", token);
                builder.appendQueryParameter("warningId", id);

                Logger.d(builder.toString());
                // 跳转到Web
                Bundle bundle = new Bundle();
                bundle.putString("title", warning.getWarningTitle());
                // The "intent_flag" value names the extra that holds the URL, here "canps_query".
                bundle.putString("intent_flag", "canps_query");
                bundle.putString("canps_query", builder.toString());
                goActivity("/config/path/WebViewActivity", bundle);
            }
        });
        view2.addView(item1);
    }

    // 事件类型 4：清除筛选并刷新；懒加载刚刷新过时只复位标记
    @Subscribe
    public void onDataRefreshEvent(DataRefreshEvent data) {
        // Only type 4 has an effect. A null event and any other type do nothing.
        if (data == null) {
            return;
        }
        if (data.getType() == 4) {
            // The flag lives in preferences and defaults to "0" when it was never written.
            // Example: lazyLoad writes "1"; the next type-4 event resets it to "0" and returns; a
            // later type-4 event clears the filter and refreshes.
            String isLazyLoadData = PreferenceUtils.getString("isLazyLoadData", "0");
            if (TextUtils.equals(isLazyLoadData, "1")) {
                PreferenceUtils.putString("isLazyLoadData", "0");
                return;
            }

            clearFilter();
        }
    }

}
