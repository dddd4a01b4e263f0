/*
 * A monthly transaction statistics page: a header card shows one month's totals, per-group
 * amounts, merchant counts and the number of agents added, and a list of daily rows from
 * TransDailyDataAdapter sits beneath it. The filter state is held in three fields: agentNo, month
 * and queryScope. Each filter change ends in the same call,
 * getPresenter().loadTransOrderData(agentNo, month, queryScope); the filter changes are the scope
 * popup, the agent picker result, the month picker and the reset link. The presenter answers
 * through showTransOrderData, which refills the adapter and rebuilds the header in addMonthItem.
 * The header reads its date label back from the adapter's month.
 */
package com.albeza.albeza_v2.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.allen.library.SuperTextView;
import com.albeza.common.lib._recadapter.CommonLinerRecyclerView;
import com.albeza.common.lib._recadapter.decoration.RecyclerViewDivider;
import com.albeza.common.lib.mvp.presenter.PresenterBinding;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.utils.NumberUtils2;
import com.albeza.common.lib.utils.PickerUtils;
import com.albeza.common.lib.utils.SpanUtils;
import com.albeza.albeza_v2.adapter.TransDailyDataAdapter;
import com.albeza.albeza_v2.bean.OptionTypeInfo;
import com.albeza.albeza_v2.bean.TransOrderDataDetailInfo;
import com.albeza.albeza_v2.transorder.TransOrderDataPresenter;
import com.albeza.albeza_v2.transorder.TransOrderDataView;
import com.albeza.albeza_v2.util.PopupUtils;
import com.albeza.albeza_v2_sqb.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.Date;
import java.util.List;

/**
 * Registered for ARouter under "/data/TransOrderDataDetailAct", with TransOrderDataPresenter
 * attached through PresenterBinding as the source of showTransOrderData callbacks.
 */
@Route(path = "/data/TransOrderDataDetailAct")
@PresenterBinding(presenter = TransOrderDataPresenter.class)
public class TransOrderDataDetailAct extends BaseMvpActivity<TransOrderDataPresenter> implements TransOrderDataView {
    @BindView(R.id.lv_result)
    CommonLinerRecyclerView lv_result;
    @BindView(R.id.ll_tag)
    LinearLayout ll_tag;
    @BindView(R.id.tv_tagMsg)
    TextView tv_tagMsg;
    @BindView(R.id.stv_date_head)
    SuperTextView stv_date_head;
    @BindView(R.id.tv_reset)
    TextView tv_reset;
    @BindView(R.id.go_up)
    FloatingActionButton go_up;
    /**
     * Set in initView and used only by addMonthItem to inflate the header card.
     */
    private LayoutInflater inflater;
    /**
     * Agent filter sent with every load. It starts empty, is filled from the "agentNo" extra or
     * the agent picker result, and goes back to empty on reset.
     */
    private String agentNo = "";
    private TransDailyDataAdapter dataAdapter;
    /**
     * Scope key sent with every load. It defaults to "ALL" and is replaced by the "queryScope"
     * extra or by the key picked in the title popup.
     */
    private String queryScope = "ALL";
    /**
     * Starts as the current month in "yyyy-MM" form. Only the month picker changes it after that.
     */
    private String month = PickerUtils.formatDate(new Date(), "yyyy-MM");

    @Override
    protected String setTitle() {
        return "全部明细";
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_trans_order_data_detail;
    }

    /**
     * Wires the scroll-to-top button, the title popup, the agent picker button and the reset link.
     * Each of these except the scroll button reloads with the current three filter fields.
     */
    @Override
    protected void eventOnClick() {
        bindListeners();
        setTitleRightIcon(R.mipmap.nav_down_black, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the title arrow to point up while the scope popup is shown.
                setTitleRightIcon(R.mipmap.nav_up_black);
                PopupUtils.showMerchantTypeFilter(mContext, mTitle, queryScope, new PopupUtils.OnOptionSelectedListener() {
                    @Override
                    public void onItemSelected(int position, OptionTypeInfo dataInfo) {
                        // The option's key becomes the new scope sent to the presenter, and its
                        // value becomes the page title. The agent and month are kept.
                        queryScope = dataInfo.getKey();
                        String value = dataInfo.getValue();
                        setTitle(value);
                        dataAdapter.setMonth(month);
                        getPresenter().loadTransOrderData(agentNo, month, queryScope);
                    }
                });
            }
        });
        setRightResource(R.mipmap.screen_black, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳到选择代理商列表
                goActivityForResult("/agent/ListAgentInfoAct", 103);
            }
        });
        tv_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset only drops the agent filter and hides its tag. The chosen month and scope
                // stay in force for the reload.
                ll_tag.setVisibility(View.GONE);
                agentNo = "";
                dataAdapter.setMonth(month);
                getPresenter().loadTransOrderData(agentNo, month, queryScope);
            }
        });
    }

    @Override
    protected void initData() {
        // The adapter is created here because showTransOrderData, addMonthItem and the reload
        // paths all call into it.
        dataAdapter = new TransDailyDataAdapter(mContext);
    }

    @Override
    protected void initView() {
        // Kept hidden until the scroll listener decides the list is away from its top.
        go_up.setVisibility(View.GONE);
        lv_result.addItemDecoration(new RecyclerViewDivider(mContext, 1, 10, ContextCompat.getColor(mContext, R.color.line)));
        inflater = LayoutInflater.from(this);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String title = extras.getString("title", "全部明细");
            queryScope = extras.getString("queryScope", "ALL");
            // The three known scope keys get fixed titles. Any other key falls back to the "title"
            // extra, which itself defaults to the all-details title.
            if (TextUtils.equals(queryScope, "ALL")) {
                setTitle("全部明细");
            } else if (TextUtils.equals(queryScope, "OFFICAL")) {
                setTitle("直营明细");
            } else if (TextUtils.equals(queryScope, "CHILDREN")) {
                setTitle("下级明细");
            } else {
                setTitle(title);
            }
            String agentName = extras.getString("agent_name", "");
            agentNo = extras.getString("agentNo", "");
            // An empty "agent_name" extra hides the agent tag, even if an "agentNo" extra was
            // given.
            showAgentTag(agentName);
        }
        // The first load runs with or without extras; without extras it uses the field defaults:
        // no agent, the current month and "ALL".
        getPresenter().loadTransOrderData(agentNo, month, queryScope);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null intent means the picker returned nothing, so the current filter and data stay as
        // they are.
        if (data == null) {
            return;
        }
        if (requestCode == 103) { //intent 跳传过来的代理商信息
            String agentNo = data.getStringExtra("agentNo");
            String agentNode = data.getStringExtra("agentNode");
            String agentName = data.getStringExtra("agentName");
            // The local variable shadows the field, so the picked agent is stored through
            // this.agentNo before the reload reads it.
            this.agentNo = agentNo;
            showAgentTag(agentName);
            getPresenter().loadTransOrderData(this.agentNo, month, queryScope);
        }
    }

    @Override
    public void showTransOrderData(TransOrderDataDetailInfo.DataBean dataBean) {
        // A null result leaves the current list and header in place and only hides the
        // scroll-to-top button.
        if (dataBean == null) {
            go_up.setVisibility(View.GONE);
            return;
        }
        TransOrderDataDetailInfo.DataBean.MonthDataBean monthData = dataBean.getMonthData();
        List<TransOrderDataDetailInfo.DataBean.DailyDataBean> dailyData = dataBean.getDailyData();

        // Clearing before addAll replaces the previous month's days rather than appending to them.
        dataAdapter.clear();
        dataAdapter.addAll(dailyData);
        lv_result.setAdapter(dataAdapter);
        // The header is built after the adapter is set, and it is attached to the same adapter as
        // a header view.
        addMonthItem(monthData);
    }

    private void bindListeners() {
        go_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lv_result.smoothScrollToPosition(0);
            }
        });
        // Shows or hides the scroll-to-top button from the first visible position, and only when
        // the layout manager is a LinearLayoutManager.
        lv_result.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager != null) {
                    if (layoutManager instanceof LinearLayoutManager) {//线性布局
                        int firstPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();

                        // Scrolling up keeps the button only past position 1: at first position 1
                        // it hides, at 2 it shows. Scrolling down or sideways (dy >= 0) shows it
                        // at any position other than 0.
                        if (dy < 0) {
                            go_up.setVisibility(firstPosition > 1 ? View.VISIBLE : View.GONE);
                        } else {
                            go_up.setVisibility(firstPosition == 0 ? View.GONE : View.VISIBLE);
                        }
                    }
                }
            }
        });

    }

    /**
     * Opens a month picker anchored to the date header. Selecting a month and dismissing the
     * picker both put the header arrow back to pointing down.
     */
    private void showMonthPicker() {
        PickerUtils.showDatePickerWithDismiss(mContext, stv_date_head, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                stv_date_head.setLeftTvDrawableRight(mContext.getResources().getDrawable(R.mipmap.nav_down_black));
                // A date later than now is rejected with an error. month and the data stay
                // unchanged, and no load is made.
                if (date.getTime() > new Date().getTime()) {
                    showError("选择的月份不能大于当前月");
                    return;
                }
                // The accepted date is stored as "yyyy-MM" and pushed into the adapter before
                // reloading, so the rebuilt header shows the new month.
                month = PickerUtils.formatDate(date, "yyyy-MM");
                dataAdapter.setMonth(month);
                getPresenter().loadTransOrderData(agentNo, month, queryScope);
            }
        }, new OnDismissListener() {
            @Override
            public void onDismiss(Object dialog) {
                stv_date_head.setLeftTvDrawableRight(mContext.getResources().getDrawable(R.mipmap.nav_down_black));
            }
        });
    }

    /**
     * Builds the header card from the month summary and puts it on the adapter. The card has three
     * sections: group amounts, merchant counts and added agents. It also relabels stv_date_head
     * and re-attaches its click handler on every load.
     */
    private void addMonthItem(TransOrderDataDetailInfo.DataBean.MonthDataBean monthData) {
        View itemView = inflater.inflate(R.layout.item_data_childer, null, false);
        View lineView = itemView.findViewById(R.id.view_line);
        RelativeLayout dateTag = (SuperTextView) itemView.findViewById(R.id.stv_date_tag);
        SuperTextView transTotal = itemView.findViewById(R.id.stv_trans0_total);
        LinearLayout childrenLayout0 = itemView.findViewById(R.id.llchildren0);
        LinearLayout childrenLayout1 = itemView.findViewById(R.id.llchildren1);
        SuperTextView merchantTotal = itemView.findViewById(R.id.stv_addmerchant_total);
        SuperTextView agentTotal = itemView.findViewById(R.id.stv_addagent_total);
        // The row layout's own date tag and divider are hidden, because the month is shown in
        // stv_date_head instead.
        dateTag.setVisibility(View.GONE);
        lineView.setVisibility(View.GONE);
        String monthKey = dataAdapter.getMonth();
        // A "yyyy-MM" value is split on "-" and shown as year 年 month 月. A value with no dash, or
        // an empty one, is shown unchanged.
        if (!TextUtils.isEmpty(monthKey) && monthKey.contains("-")) {
            String[] months = monthKey.split("-");
            stv_date_head.setLeftString(String.format("%s年%s月", months[0], months[1]));
        } else {
            stv_date_head.setLeftString(monthKey);
        }
        stv_date_head.setLeftTvDrawableRight(getResources().getDrawable(R.mipmap.nav_down_black));
        stv_date_head.setBackgroundColor(getResources().getColor(R.color.white));
        TransOrderDataDetailInfo.DataBean.MonthDataBean.TeamGroupBean teamGroup = monthData.getTeamGroup();
        //交易总额
        int totalCount = teamGroup.getTotalCountOrder();
        double totalAmount = teamGroup.getTotalSumOrderAmount();
        // Builds the total line as styled spans: the "总计" label, then the amount formatted to two
        // parts with " 元", then the order count in parentheses.
        transTotal.setLeftBottomString(new SpanUtils().append("总计 ")
                .setForegroundColor(getResources().getColor(R.color.unify_text_color17))
                .setFontSize(15, true)
                .append(NumberUtils2.formatAmount(NumberUtils2.formatDouble(totalAmount)) + " 元")
                .setForegroundColor(getResources().getColor(R.color.unify_text_color4))
                .append(String.format("(共%s笔)", totalCount))
                .setForegroundColor(getResources().getColor(R.color.unify_text_color17))
                .setFontSize(15, true)
                .create());
        //直营下级
        List<TransOrderDataDetailInfo.DataBean.MonthDataBean.TeamGroupBean.GroupListBean> groupList = teamGroup.getGroupList();
        childrenLayout0.removeAllViews();
        // The group section is shown only when the list has entries. Its old rows are removed
        // first so reloads do not duplicate them.
        childrenLayout0.setVisibility(groupList.size() > 0 ? View.VISIBLE : View.GONE);
        for (int i = 0; i < groupList.size(); i++) {
            TransOrderDataDetailInfo.DataBean.MonthDataBean.TeamGroupBean.GroupListBean bean = groupList.get(i);
            String title = bean.getName();
            String mTotalAmount = bean.getSumOrderAmount();
            int mTotalCount = bean.getCountOrder();
            // Each group row reads as amount 元 followed by the order count 笔 in parentheses. The
            // amount arrives as a String, unlike the team total, which is a double.
            String summary = String.format("%s元(共%s笔)", NumberUtils2.formatAmount(mTotalAmount), mTotalCount);
            childrenLayout0.addView(dataAdapter.createStatRow(title, summary));
        }
        //新增商户
        int merchantCount = monthData.getMerGroup().getTotalMerCount();
        int merchantActivity = monthData.getMerGroup().getTotalActiveMerCount();
        // The merchant total uses the same span layout as the amount total: total merchants in 户,
        // then the activated count in parentheses.
        merchantTotal.setLeftBottomString(new SpanUtils().append("总计 ")
                .setForegroundColor(getResources().getColor(R.color.unify_text_color17))
                .setFontSize(15, true)
                .append(merchantCount + " 户")
                .setForegroundColor(getResources().getColor(R.color.unify_text_color4))
                .append(String.format("(激活%s户)", merchantActivity))
                .setForegroundColor(getResources().getColor(R.color.unify_text_color17))
                .setFontSize(15, true).create());
        //直营下级
        List<TransOrderDataDetailInfo.DataBean.MonthDataBean.MerGroupBean.GroupListBeanX> merGroup = monthData.getMerGroup().getGroupList();
        childrenLayout1.removeAllViews();
        // Shown only when the merchant group list has entries. Rows are cleared first for the same
        // reason as the group section.
        childrenLayout1.setVisibility(merGroup.size() > 0 ? View.VISIBLE : View.GONE);
        for (int i = 0; i < merGroup.size(); i++) {
            TransOrderDataDetailInfo.DataBean.MonthDataBean.MerGroupBean.GroupListBeanX merGroupItem = merGroup.get(i);
            String title = merGroupItem.getName();
            int countMer = merGroupItem.getCountMer();
            int activeCountMer = merGroupItem.getActiveCountMer();
            String summary = String.format("%s户(激活%s户)", countMer, activeCountMer);
            childrenLayout1.addView(dataAdapter.createStatRow(title, summary));
        }
        int agentCount = monthData.getAgentAddCount();
        // The agent total has only the label and the count with "名"; there is no bracketed part.
        agentTotal.setLeftBottomString(new SpanUtils().append("总计 ")
                .setForegroundColor(getResources().getColor(R.color.unify_text_color17))
                .setFontSize(15, true)
                .append(agentCount + " 名")
                .setForegroundColor(getResources().getColor(R.color.unify_text_color4))
                .setFontSize(15, true).create());
        stv_date_head.setOnSuperTextViewClickListener(new SuperTextView.OnSuperTextViewClickListener() {
            @Override
            public void onClickListener(SuperTextView superTextView) {
                // The arrow flips up when the picker opens; showMonthPicker's select and dismiss
                // callbacks flip it back down.
                superTextView.setLeftTvDrawableRight(mContext.getResources().getDrawable(R.mipmap.nav_up_black));
                showMonthPicker();
            }
        });
        // The previous header is removed before the new one is added, so each load swaps in the
        // freshly built card.
        dataAdapter.removeHeaderView();
        dataAdapter.addHeaderView(itemView);
    }

    /**
     * 显示代理商
     *
     * @param agentName
     */
    private void showAgentTag(String agentName) {
        // An empty or null name hides the tag row entirely.
        if (TextUtils.isEmpty(agentName)) {
            ll_tag.setVisibility(View.GONE);
        } else {
            ll_tag.setVisibility(View.VISIBLE);
            // Names of 15 or more characters are cut to their first 15 characters plus "...". For
            // example, a 20-character name shows 15 characters and "...". A name of exactly 15
            // characters also gets the "..." suffix.
            if (!TextUtils.isEmpty(agentName) && agentName.length() >= 15) {
                agentName = agentName.substring(0, 15) + "...";
            }
            String tagMsg = String.format("当前展示“%s”的数据", agentName);
            tv_tagMsg.setText(tagMsg);
        }
    }
}
