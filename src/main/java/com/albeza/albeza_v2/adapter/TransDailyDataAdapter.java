/*
 * Binds one day of order statistics into a card with three sections: the transaction total with a
 * per-group breakdown, new partners with a per-product breakdown, and the new-agent count.
 * Breakdown rows are built in code by createStatRow and added to LinearLayouts that are emptied
 * and then shown or hidden on each bind, so a recycled card shows only the current day's rows. The
 * public constructor fixes the row layout and starts with a null list.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.allen.library.SuperTextView;
import com.albeza.common.lib.utils.DensityUtils;
import com.albeza.common.lib.utils.NumberUtils2;
import com.albeza.common.lib.utils.PickerUtils;
import com.albeza.common.lib.utils.SpanUtils;
import com.albeza.albeza_v2.bean.TransOrderDataDetailInfo;
import com.albeza.albeza_v2_sqb.R;

import java.util.Date;
import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class TransDailyDataAdapter extends SuperAdapter<TransOrderDataDetailInfo.DataBean.DailyDataBean> {

    /**
     * Set from the current date with the "yyyy-MM" pattern when the adapter is created; setMonth
     * replaces it and getMonth returns it.
     */
    private String currentMonth = PickerUtils.formatDate(new Date(), "yyyy-MM");

    /**
     * Private; callers go through the Context-only constructor.
     */
    private TransDailyDataAdapter(Context context, List<TransOrderDataDetailInfo.DataBean.DailyDataBean> data, int layoutResId) {
        super(context, data, layoutResId);
    }

    public TransDailyDataAdapter(Context context) {
        this(context, null, R.layout.item_data_childer2);
    }

    /**
     * 统计的数据条目布局
     */
    public SuperTextView createStatRow(String labelText, String contentText) {
        // Each call makes a new row, so no row is shared between containers. Width is MATCH_PARENT
        // and height is 30dp converted to pixels by DensityUtils. The padding of 10 is in raw
        // pixels, while the text sizes 14 and 13 use setTextSize's default sp unit.
        SuperTextView superTextView = new SuperTextView(getContext());
        LinearLayout.LayoutParams layoutParams =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(30.0f));
        superTextView.setLayoutParams(layoutParams);
        superTextView.setPadding(0, 10, 0, 10);
        superTextView.setLeftString(labelText);
        superTextView.setRightString(contentText);
        superTextView.setDividerLineType(0);
        superTextView.getLeftTextView().setTextSize(14);
        superTextView.getRightTextView().setTextSize(13);
        superTextView.setLeftTextColor(getContext().getResources().getColor(R.color.unify_text_color33));
        superTextView.setRightTextColor(getContext().getResources().getColor(R.color.unify_text_color33));
        return superTextView;
    }

    public String getMonth() {
        return currentMonth;
    }

    public void setMonth(String currentMonth) {
        this.currentMonth = currentMonth;
    }

    @Override
    public void onBind(SuperViewHolder helper, int viewTyp, int layoutPosition, TransOrderDataDetailInfo.DataBean.DailyDataBean item) {
        if (item == null) return;
        View viewLine = helper.getView(R.id.view_line);
        SuperTextView difDateTag = helper.getView(R.id.stv_date_tag);
        SuperTextView trans0Total = helper.getView(R.id.stv_trans0_total);
        LinearLayout trans0Children = helper.getView(R.id.llchildren0);
        LinearLayout addPartnerTotalChildren = helper.getView(R.id.llchildren1);
        SuperTextView addPartnerTotal = helper.getView(R.id.stv_addmerchant_total);
        SuperTextView addAgentTotal = helper.getView(R.id.stv_addagent_total);


        // Set visible on every bind regardless of row state.
        viewLine.setVisibility(View.VISIBLE);
        String key = item.getKey();
        String[] split;
        // The key is split on "-" and parts 0 and 1 fill the month and day slots, so "3-8" gives
        // "3月8日". An empty or null key uses two empty strings, giving "月日".
        if (TextUtils.isEmpty(key)) {
            split = new String[]{"", ""};
        } else {
            split = key.split("-");
        }
        // Clears any drawable to the right of the tag's left text.
        difDateTag.setLeftTvDrawableRight(null);
        difDateTag.setLeftString(String.format("%s月%s日", split[0], split[1]));
        difDateTag.setBackgroundColor(getContext().getResources().getColor(R.color.unify_text_color34));
        TransOrderDataDetailInfo.DataBean.DailyDataBean.ValueBean value = item.getValue();
        TransOrderDataDetailInfo.DataBean.DailyDataBean.ValueBean.TeamGroupBeanX teamGroup = value.getTeamGroup();
        int totalCountOrder = teamGroup.getTotalCountOrder();
        double totalSumOrderAmount = teamGroup.getTotalSumOrderAmount();
        // The header text reads "总计 ", then the amount from formatDouble followed by formatAmount
        // with " 元", then "(共N笔)"; colour and size calls follow the appends.
        trans0Total.setLeftBottomString(new SpanUtils()
                .append("总计 ")
                .setForegroundColor(getContext().getResources().getColor(R.color.unify_text_color17))
                .setFontSize(15, true)
                .append(NumberUtils2.formatAmount(NumberUtils2.formatDouble(totalSumOrderAmount)) + " 元")
                .setForegroundColor(getContext().getResources().getColor(R.color.unify_text_color4))
                .append(String.format("(共%s笔)", totalCountOrder))
                .setForegroundColor(getContext().getResources().getColor(R.color.unify_text_color17))
                .setFontSize(15, true)
                .create());

        List<TransOrderDataDetailInfo.DataBean.DailyDataBean.ValueBean.TeamGroupBeanX.GroupListBeanXX> groupList = teamGroup.getGroupList();

        // Old rows are removed first so a recycled card does not stack rows from earlier days, and
        // an empty list hides the container.
        trans0Children.removeAllViews();
        trans0Children.setVisibility(groupList.size() > 0 ? View.VISIBLE : View.GONE);
        for (int i = 0; i < groupList.size(); i++) {
            TransOrderDataDetailInfo.DataBean.DailyDataBean.ValueBean.TeamGroupBeanX.GroupListBeanXX groupListBean = groupList.get(i);
            String name = groupListBean.getName();
            String sumOrderAmount = groupListBean.getSumOrderAmount();
            int countOrder = groupListBean.getCountOrder();
            // sumOrderAmount is already a String, so it only goes through formatAmount; for 3
            // orders the right text is "<amount>元(共3笔)".
            String allTotalCount = String.format("%s元(共%s笔)", NumberUtils2.formatAmount(sumOrderAmount), countOrder);
            SuperTextView superTextView = createStatRow(name, allTotalCount);
            trans0Children.addView(superTextView);
        }

        //新增伙伴
        int totalMerCount = value.getMerGroup().getTotalMerCount();
        // The partner header shows the total with " 户" and the active count as "(激活N户)", with
        // per-product counts below.
        int totalActiveMerCount = value.getMerGroup().getTotalActiveMerCount();
        addPartnerTotal.setLeftBottomString(new SpanUtils()
                .append("总计 ")
                .setForegroundColor(getContext().getResources().getColor(R.color.unify_text_color17))
                .setFontSize(15, true)
                .append(totalMerCount + " 户")
                .setForegroundColor(getContext().getResources().getColor(R.color.unify_text_color4))
                .append(String.format("(激活%s户)", totalActiveMerCount))
                .setForegroundColor(getContext().getResources().getColor(R.color.unify_text_color17))
                .setFontSize(15, true)
                .create());

        List<TransOrderDataDetailInfo.DataBean.DailyDataBean.ValueBean.MerGroupBeanX.GroupListBeanXXX> addPartnerProductList = value.getMerGroup().getGroupList();
        // Uses the same clear-and-rebuild approach as the transaction breakdown; countMer 5 and
        // activeCountMer 2 give "5户(激活2户)".
        addPartnerTotalChildren.removeAllViews();
        addPartnerTotalChildren.setVisibility(addPartnerProductList.size() > 0 ? View.VISIBLE : View.GONE);

        for (int i = 0; i < addPartnerProductList.size(); i++) {
            TransOrderDataDetailInfo.DataBean.DailyDataBean.ValueBean.MerGroupBeanX.GroupListBeanXXX groupListBeanXXX = addPartnerProductList.get(i);
            String name = groupListBeanXXX.getName();
            int countMer = groupListBeanXXX.getCountMer();
            int activeCountMer = groupListBeanXXX.getActiveCountMer();
            String allCountMer = String.format("%s户(激活%s户)", countMer, activeCountMer);
            SuperTextView superTextView = createStatRow(name, allCountMer);
            addPartnerTotalChildren.addView(superTextView);
        }

        //新增代理商
        int agentAddCount = value.getAgentAddCount();
        // The agent section has only a total, with the unit " 名", and no breakdown rows.
        addAgentTotal.setLeftBottomString(new SpanUtils()
                .append("总计 ")
                .setForegroundColor(getContext().getResources().getColor(R.color.unify_text_color17))
                .setFontSize(15, true)
                .append(agentAddCount + " 名")
                .setForegroundColor(getContext().getResources().getColor(R.color.unify_text_color4))
                .setFontSize(15, true)
                .create());
    }
}
