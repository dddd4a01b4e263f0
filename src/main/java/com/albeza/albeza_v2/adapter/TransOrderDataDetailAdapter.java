/*
 * Renders one day of detailed order data in four parts: a date header, a transaction block with a
 * total and one line per team group, a merchant block with a total and one line per merchant
 * group, and a new-agent total. Totals are built with SpanUtils as coloured, sized segments. Group
 * lines are SuperTextViews made by createLineView and added to two LinearLayouts, which are
 * emptied on every bind so recycled rows never pile up lines from earlier items. The public
 * constructor fixes the layout and starts with no items.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.allen.library.SuperTextView;
import com.albeza.common.lib.utils.SpanUtils;
import com.albeza.common.lib.utils.ScreenUtils;
import com.albeza.common.lib.utils.DateUtil;
import com.albeza.common.lib.utils.MoneyFormatUtils;
import com.albeza.albeza_v2.bean.TransOrderDataDetailInfo;
import com.albeza.albeza_v2_sqb.R;

import java.util.Date;
import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

/**
 * 交易订单数据
 */

public class TransOrderDataDetailAdapter extends SuperAdapter<TransOrderDataDetailInfo.DataBean.DailyDataBean> {

    /**
     * Formatted once from the clock when the adapter is built, as a four-digit year, a dash and a
     * two-digit month; the setter replaces it with any string.
     */
    private String currentMonth = DateUtil.format(new Date(), "yyyy-MM");

    /**
     * Kept private so callers use the one-argument constructor, which supplies the layout and a
     * null list.
     */
    private TransOrderDataDetailAdapter(Context context, List<TransOrderDataDetailInfo.DataBean.DailyDataBean> items, int layoutResId) {
        super(context, items, layoutResId);

    }

    public TransOrderDataDetailAdapter(Context context) {
        this(context, null, R.layout.item_data_childer2);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, TransOrderDataDetailInfo.DataBean.DailyDataBean bean) {
        if (bean == null) return;

        // 分割线
        View view_line = holder.getView(R.id.view_line);
        // 某日
        SuperTextView stv_date = (SuperTextView) holder.getView(R.id.stv_date_tag);
        // 总计
        SuperTextView stv_trans0_total = (SuperTextView) holder.getView(R.id.stv_trans0_total);
        // 分组
        LinearLayout llchildren0 = (LinearLayout) holder.getView(R.id.llchildren0);
        LinearLayout llchildren1 = (LinearLayout) holder.getView(R.id.llchildren1);

        // 新增商户
        SuperTextView stv_addmerchant_total = (SuperTextView) holder.getView(R.id.stv_addmerchant_total);
        // 新增代理商
        SuperTextView stv_addagent_total = (SuperTextView) holder.getView(R.id.stv_addagent_total);

        view_line.setVisibility(View.VISIBLE);

        String key = bean.getKey();// 日期tag
        String[] date_tag = {"", ""};
        // A null or empty key keeps both parts empty, so the header reads just "月日". Otherwise the
        // key is split on dashes and its first two parts become month and day; for example,
        // "05-17" gives "05月17日".
        if (!TextUtils.isEmpty(key)) {
            date_tag = key.split("-");
        }
        // Clears any drawable on the right of the left text, so the date header shows no arrow.
        stv_date.setLeftTvDrawableRight((Drawable) null);
        stv_date.setLeftString(String.format("%s月%s日", date_tag[0], date_tag[1]));
        stv_date.setBackgroundColor(getContext().getResources().getColor(R.color.unify_text_color34));

        TransOrderDataDetailInfo.DataBean.DailyDataBean.ValueBean value = bean.getValue();

        TransOrderDataDetailInfo.DataBean.DailyDataBean.ValueBean.TeamGroupBeanX teamGroup = value.getTeamGroup();
        int totalCountOrder = teamGroup.getTotalCountOrder();
        double totalSumOrderAmount = teamGroup.getTotalSumOrderAmount();

        // Builds three spans: the "总计 " label at size 15, then the thousand-grouped amount with "
        // 元" in a second colour, then the bracketed count back in the label colour and size. For
        // example, 3 orders end the line with "(共3笔)".
        stv_trans0_total.setLeftBottomString(new SpanUtils()
                .append((CharSequence) "总计 ")
                .setForegroundColor(getContext().getResources().getColor(R.color.unify_text_color17))
                .setFontSize(15, true)
                .append((CharSequence) (MoneyFormatUtils.addThousandSeparator(MoneyFormatUtils.formatMoney(totalSumOrderAmount)) + " 元"))
                .setForegroundColor(getContext().getResources().getColor(R.color.unify_text_color4))
                .append((CharSequence) String.format("(共%s笔)", totalCountOrder))
                .setForegroundColor(getContext().getResources().getColor(R.color.unify_text_color17))
                .setFontSize(15, true)
                .create());
        List<TransOrderDataDetailInfo.DataBean.DailyDataBean.ValueBean.TeamGroupBeanX.GroupListBeanXX> groupList = teamGroup.getGroupList();

        // Holders are reused, so the old lines must be removed first; otherwise each rebind would
        // append another copy of the group lines. An empty list hides the container.
        llchildren0.removeAllViews();
        llchildren0.setVisibility(groupList.size() > 0 ? View.VISIBLE : View.GONE);
        for (int i = 0; i < groupList.size(); i++) {
            TransOrderDataDetailInfo.DataBean.DailyDataBean.ValueBean.TeamGroupBeanX.GroupListBeanXX groupListBeanXX = groupList.get(i);
            String name = groupListBeanXX.getName();
            String sumOrderAmount = groupListBeanXX.getSumOrderAmount();
            int countOrder = groupListBeanXX.getCountOrder();
            // Here the amount arrives as a string and only gets thousand grouping, not formatMoney
            // as the total above does.
            View lineView = createLineView(name, String.format("%s元(共%s笔)", MoneyFormatUtils.addThousandSeparator(sumOrderAmount), countOrder));
            llchildren0.addView(lineView);
        }


        int totalMerCount = value.getMerGroup().getTotalMerCount();
        int totalActiveMerCount = value.getMerGroup().getTotalActiveMerCount();

        // Uses the same three-span shape as the transaction total. For example, 20 merchants with
        // 8 activated give "总计 20 户(激活8户)".
        stv_addmerchant_total.setLeftBottomString(new SpanUtils()
                .append((CharSequence) "总计 ")
                .setForegroundColor(getContext().getResources().getColor(R.color.unify_text_color17))
                .setFontSize(15, true)
                .append((CharSequence) (totalMerCount + " 户"))
                .setForegroundColor(getContext().getResources().getColor(R.color.unify_text_color4))
                .append((CharSequence) String.format("(激活%s户)", totalActiveMerCount))
                .setForegroundColor(getContext().getResources().getColor(R.color.unify_text_color17))
                .setFontSize(15, true)
                .create());
        List<TransOrderDataDetailInfo.DataBean.DailyDataBean.ValueBean.MerGroupBeanX.GroupListBeanXXX> groupList1 = value.getMerGroup()
                .getGroupList();

        // Follows the same clear-then-fill rule as the transaction groups; each line reads
        // "count户(激活active户)".
        llchildren1.removeAllViews();
        llchildren1.setVisibility(groupList1.size() > 0 ? View.VISIBLE : View.GONE);
        for (int i = 0; i < groupList1.size(); i++) {
            TransOrderDataDetailInfo.DataBean.DailyDataBean.ValueBean.MerGroupBeanX.GroupListBeanXXX groupListBeanXXX = groupList1.get(i);
            String name = groupListBeanXXX.getName();
            int countMer = groupListBeanXXX.getCountMer();
            int activeCountMer = groupListBeanXXX.getActiveCountMer();
            View lineView = createLineView(name, String.format("%s户(激活%s户)", countMer, activeCountMer));
            llchildren1.addView(lineView);
        }

        int agentAddCount = value.getAgentAddCount();

        // Has only two segments: the label and the agent count followed by " 名", both at size 15.
        stv_addagent_total.setLeftBottomString(new SpanUtils()
                .append((CharSequence) "总计 ")
                .setForegroundColor(getContext().getResources().getColor(R.color.unify_text_color17))
                .setFontSize(15, true)
                .append((CharSequence) (agentAddCount + " 名"))
                .setForegroundColor(getContext().getResources().getColor(R.color.unify_text_color4))
                .setFontSize(15, true)
                .create());
    }

    /**
     * Builds a full-width SuperTextView 30 dp tall, with the name on the left and the prepared
     * text on the right, both in the same colour. onBind calls it once for each group line.
     */
    public SuperTextView createLineView(String textLeft, String textRight) {

        SuperTextView stvTmp = new SuperTextView(getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils.dp2px(30));
        stvTmp.setLayoutParams(layoutParams);
        int pxSpace = 10;
        // The padding is applied as raw pixels, 10 on top and bottom, not converted from dp as the
        // height is.
        stvTmp.setPadding(0, pxSpace, 0, pxSpace);

        stvTmp.setLeftString(textLeft);
        stvTmp.setRightString(textRight);

        int grawity = 0;
        int ds16 = 14;

        // Passes 0 unchanged to setDividerLineType, then sets the left text size to 14 and the
        // right to 13.
        stvTmp.setDividerLineType(grawity);
        stvTmp.getLeftTextView().setTextSize(ds16);
        stvTmp.getRightTextView().setTextSize(13);

        stvTmp.setLeftTextColor(getContext().getResources().getColor(R.color.unify_text_color33));
        stvTmp.setRightTextColor(getContext().getResources().getColor(R.color.unify_text_color33));

        return stvTmp;
    }

    public String getCurrentMonth() {
        return currentMonth;
    }

    public void setCurrentMonth(String currentMonth) {
        this.currentMonth = currentMonth;
    }

}
