/*
 * Shows the user's income screen: a trend chart, today's and monthly totals, two account values
 * and two withdrawal buttons. At start, initData asks three injected presenters for trend, day and
 * balance data, and their callbacks showTrend, showDay and showBalance fill the views. The fields
 * dateType and isRefreshing are shared by the pull-to-refresh listener, the radio group listener
 * and showTrend, so a refresh resets the range and then re-selects the first radio child.
 * Withdrawal clicks pass through checkSafeSetting, which records in safeCheckState which setup
 * step is missing so the dialog can route to the matching settings screen.
 */
package com.albeza.albeza_v2.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.mvp.presenter.InjectPresenter;
import com.albeza.common.lib.mvp.presenter.PresenterBinding;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.utils.NumberUtils;
import com.albeza.common.lib.utils.NumberUtils2;
import com.albeza.common.lib.view.CommomDialog;
import com.albeza.albeza_v2.api.UserSession;
import com.albeza.albeza_v2.bean.ProfitBalanceInfo;
import com.albeza.albeza_v2.bean.ProfitDayInfo;
import com.albeza.albeza_v2.bean.ProfitTrendInfo;
import com.albeza.albeza_v2.callback.profit.ProfitBalancePresenter;
import com.albeza.albeza_v2.callback.profit.ProfitBalanceView;
import com.albeza.albeza_v2.callback.profit.ProfitDayPresenter;
import com.albeza.albeza_v2.callback.profit.ProfitDayView;
import com.albeza.albeza_v2.callback.profit.ProfitTrendPresenter;
import com.albeza.albeza_v2.callback.profit.ProfitTrendView;
import com.albeza.albeza_v2.ui.view.BroLineChart;
import com.albeza.albeza_v2_sqb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

@PresenterBinding(presenter = {ProfitDayPresenter.class, ProfitTrendPresenter.class, ProfitBalancePresenter.class})
@Route(path = "/my/IncomeAct")
public class IncomeAct extends BaseMvpActivity implements ProfitTrendView, ProfitDayView,ProfitBalanceView, View.OnClickListener {

    @InjectPresenter
    ProfitTrendPresenter trendPresenter;
    @InjectPresenter
    ProfitDayPresenter dayPresenter;
    @InjectPresenter
    ProfitBalancePresenter balancePresenter;

    @BindView(R.id.rg_income)
    RadioGroup rg_income;
    @BindView(R.id.blc_income)
    BroLineChart blc_income;
    @BindView(R.id.tv_total)
    TextView tv_total;
    @BindView(R.id.tv_today_income)
    TextView tv_today_income;
    @BindView(R.id.tv_month_income)
    TextView tv_month_income;
    @BindView(R.id.tv_profit_account)
    TextView tv_profit_account;
    @BindView(R.id.tv_activity_subsidy)
    TextView tv_activity_subsidy;
    @BindView(R.id.btn_profit_tx)
    Button btn_profit_tx;
    @BindView(R.id.btn_activity_tx)
    Button btn_activity_tx;
    // Chart values, rebuilt in showTrend with one entry per trend item. xLabels holds the matching
    // x labels in the same order and is cleared rather than replaced, so the list object handed to
    // the chart stays the same.
    private String[] yValues;
    private List<String> xLabels = new ArrayList<String>();
    // Range sent to loadTrend: "1" is set by the tv_nearly7days option (x label 日期) and by
    // pull-to-refresh, and "2" by tv_nearlyhalfayear (x label 月份).
    private String dateType = "1";
    // Which account a withdrawal is for: "1" from btn_profit_tx, "2" from btn_activity_tx. It is
    // set before the safety check so the safe-phone route in showSafeDialog can forward it.
    private String selectKey = "1";

    private int safeCheckState = 0;                         //安全设置校验状态：0安全设置未设置 1提现密码未设置；

    // Set by pull-to-refresh and cleared by any radio change; showTrend reads it to decide whether
    // to click the first radio child.
    private boolean isRefreshing = false;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_tips)
    ImageView iv_tips;
	
	// Built once on first use and reused; its listener is replaced on every show so it reads the
	// current safeCheckState.
	private CommomDialog safeDialog;

    @Override
    protected int getContentView() {
        return R.layout.activity_income;
    }

    @Override
    protected String setTitle() {
        return mContext.getResources().getString(R.string.income);
    }
	
	
	/**
     * 检测安全设置是否已设置：是否已设置安全手机、是否已设置提现密码；
     */
    private boolean checkSafeSetting() {
        // With no user info the check passes. An empty safe phone sets state 0; otherwise a true
        // isIs_safe_password() sets state 1. In both cases the result is false and the caller
        // shows the dialog. safeCheckState is left unchanged when the method returns true.
        if (UserSession.getInstance().getUserInfo() != null) {
            if (TextUtils.isEmpty(UserSession.getInstance().getUserInfo().getAgent_safe_phone())) {
                safeCheckState = 0;
                return false;
            } else if (UserSession.getInstance().getUserInfo().isIs_safe_password()) {
                safeCheckState = 1;
                return false;
            } else {
                return true;
            }
        }
        return true;
    }
	
	// Message, button and title visibility are set only when the dialog is first created; the
	// click listener below is set on every call.
	private void showSafeDialog() {
        if (safeDialog == null) {
            safeDialog = CommomDialog.with(mContext);
            safeDialog.setMessage("为了您的资金安全，请先完成安全设置后再进行提现。")
                    .setPositiveButton("立即设置");
            safeDialog.setTitleVisible(false);
        }
        safeDialog.setOnCommomDialogListener(new CommomDialog.OnCommomDialogListener() {
            @Override
            public void onPositiveClick(View v) {
                // Routes by the state left by the last checkSafeSetting call. State 0 opens the
                // safe-phone setup with selectKey and a SET_SAFE_PHONE flag, and state 1 opens the
                // money-password screen with SET_SAFE_PASSWORD; any other value does nothing.
                switch (safeCheckState) {
                    case 0:
                        bundle = new Bundle();
                        bundle.putString("select_key",selectKey);
                        bundle.putString("intent_flag", "SET_SAFE_PHONE");
                        goActivity("/setting/SecSettingStep1Act", bundle);
                        break;
                    case 1:
                        bundle = new Bundle();
                        bundle.putString("intent_flag", "SET_SAFE_PASSWORD");
                        goActivity("/setting/UpdateMoneyPwdAct", bundle);
                        break;
                }
            }

            @Override
            public void onNegativeClick(View v) {
            }
        });
        safeDialog.show();
    }

    @Override
    protected void initView() {
        refreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        refreshLayout.setEnableLoadMore(false);//是否启用上拉加载功能

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh always returns to the first range and reloads only the trend; day and
                // balance figures are not requested again. Setting isRefreshing makes showTrend
                // click the first radio child so the checked option matches dateType.
                dateType = "1";
                isRefreshing = true;
                trendPresenter.loadTrend(dateType);
                // The spinner closes after a fixed 1000 ms delay, whether or not the trend
                // response has arrived.
                refreshlayout.finishRefresh(1000);
            }
        });
    }

    @Override
    protected void eventOnClick() {
        setRightTitle("账户明细", new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                goActivity("/income/AccountDetail");
            }
        });
        btn_profit_tx.setOnClickListener(this);
        btn_activity_tx.setOnClickListener(this);
        rg_income.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup radiogroup, int checkId) {
                // Any other checked id keeps the previous dateType but still reloads. Clearing
                // isRefreshing here stops showTrend from clicking again, so a click triggered by a
                // refresh causes at most one extra load.
                switch (checkId) {
                    case R.id.tv_nearly7days:
                        dateType = "1";
                        blc_income.setxLabel("日期");
                        break;

                    case R.id.tv_nearlyhalfayear:
                        dateType = "2";
                        blc_income.setxLabel("月份");
                        break;
                }
                isRefreshing = false;
                trendPresenter.loadTrend(dateType);
            }
        });

        iv_tips.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // The three loads are independent; each result arrives through its own view callback.
        trendPresenter.loadTrend(dateType);
        dayPresenter.loadDay();
        balancePresenter.loadBalance();
    }

    @Override
    public void showBalance(ProfitBalanceInfo.DataBean data) {
        // Null data leaves the previous texts in place. The two totals go through formatAmount,
        // while the two account values are shown exactly as received.
        if (data == null) return;
        tv_total.setText(NumberUtils2.formatAmount(data.getAccumulated_income()));
        tv_month_income.setText(NumberUtils2.formatAmount(data.getMonth_income()));
        tv_profit_account.setText(data.getShare_account());
        tv_activity_subsidy.setText(data.getActivity_subsidy());
    }

    @Override
    public void showTrend(List<ProfitTrendInfo.DataBean> data) {
        // A null or empty list leaves the chart as it was.
        if (data == null || data.size() == 0) return;
        if (isRefreshing) {
            rg_income.getChildAt(0).performClick();
        }
        // Example: items (a,"10"), (b,"20"), (c,"30") give yValues ["10","20","30"] and xLabels
        // [a,b,c].
        yValues = new String[data.size()];
        xLabels.clear();
        for (int i = 0; i < data.size(); i++) {
            yValues[i] = data.get(i).getY();
            xLabels.add(data.get(i).getX());
        }
        //处理数值大于100000
        double tempMax = NumberUtils.getMaxValue(yValues);
        // Example: a maximum of 250000 reaches the 100000 threshold, so the axis reads 收入(万元) and
        // setyLabelToDouble(true) is called; a maximum of 99999.5 keeps 收入(元) and false.
        String tempYLabel = "";
        if (tempMax >= 100000.0) {
            tempYLabel = "收入(万元)";
        } else {
            tempYLabel = "收入(元)";
        }
        blc_income.setyLabel(tempYLabel);
        blc_income.setyLabelToDouble(tempMax >= 100000.0);
        blc_income.setMax(yValues);
        blc_income.setDatas(yValues);
        blc_income.setXString(xLabels);
        blc_income.setShowGrid(true);
    }

    @Override
    public void showDay(ProfitDayInfo.DataBean data) {
        // Only a non-empty today_income replaces the text; an empty value keeps what was shown.
        if (!TextUtils.isEmpty(data.getToday_income())) {
            tv_today_income.setText(NumberUtils2.formatAmount(data.getToday_income()));
        }

    }

    @Override
    public void onClick(View v) {
        // Both withdrawal buttons take the same steps and differ only in selectKey. selectKey is
        // stored before the check so that a redirect through showSafeDialog still carries the
        // chosen account.
        switch (v.getId()) {
            case R.id.btn_profit_tx:
                selectKey = "1";
                if (!checkSafeSetting()){
                    showSafeDialog();
                    return;
                }
                bundle = new Bundle();
                bundle.putString("select_key",selectKey);
                goActivity("/my/WithDrawAct",bundle);
                break;
            case R.id.btn_activity_tx:
                selectKey = "2";
                if (!checkSafeSetting()){
                    showSafeDialog();
                    return;
                }
                bundle = new Bundle();
                bundle.putString("select_key",selectKey);
                goActivity("/my/WithDrawAct",bundle);
                break;
            case R.id.iv_tips:
                // A new info dialog is built on each tap, with only a positive button and no
                // title.
                CommomDialog.with(mContext)
                        .setTitleVisible(false)
                        .setNegativeVisible(false)
                        .setMessage("累计收入与本月收入，分润账户与活动补贴汇总均不包含当日的数据。")
                        .setPositiveButton("知道了")
                        .show();
                break;
        }

    }

}
