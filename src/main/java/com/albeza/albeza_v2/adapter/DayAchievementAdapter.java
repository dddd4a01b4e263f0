/*
 * Adapter that turns per-period achievement data into one card per key. Each card shows new
 * merchant and agent counts, and order totals broken down by POS, 云闪付 and no-card channels. The
 * header row opens the agent-census screen through ARouter, passing the card's key and the
 * timeUnit given to the constructor. Amounts are formatted by NumberUtils2 in two steps; counts
 * are inserted as they come.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;

import com.allen.library.SuperTextView;
import com.albeza.common.lib.listener.SingleClickListener;
import com.albeza.common.lib.utils.NumberUtils2;
import com.albeza.albeza_v2.bean.AchievementDetailInfo;
import com.albeza.albeza_v2_sqb.R;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class DayAchievementAdapter extends SuperAdapter<AchievementDetailInfo.DataBean> {
    /**
     * Time granularity handed to the detail screen unchanged; the adapter itself never reads it in
     * another way.
     */
    private String timeUnit = "";

    public DayAchievementAdapter(Context context, String timeUnit) {
        // The adapter starts with no list of its own; its data has to be supplied after
        // construction.
        super(context, null, R.layout.item_dayachievement_dimension);
        this.timeUnit = timeUnit;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, final AchievementDetailInfo.DataBean item) {
        // Null rows are skipped, but item.getValue() must be non-null, since its getters are
        // called with no check.
        if (item == null) return;

        // 标题
        String title = item.getKey();

        // 数据
        AchievementDetailInfo.DataBean.ValueBean itemData = item.getValue();
        int addMerchantCnt = itemData.getAddMerCount(); // 新增商户数
        int addActicatedNum = itemData.getActivedMerCount(); // 已激活商户
        int addAgentCnt = itemData.getAddAgentCount(); // 新增代理数
        double totalAmount = itemData.getTotalOrderAmount(); // 总交易金额
        int totalNumber = itemData.getTotalOrderCount(); // 总交易笔数
        double posAmount = itemData.getPosOrderAmount(); // POS交易金额
        int posNumber = itemData.getPosOrderCount(); // POS交易笔数
        double yunAmount = itemData.getYunOrderAmount(); // 云闪付交易金额
        int yunNumber = itemData.getYunOrderCount(); // 云闪付交易笔数
        double cardlessAmount = itemData.getNoCardOrderAmount(); // 无卡交易金额
        int cardlessNumber = itemData.getNoCardOrderCount(); // 无卡交易笔数

        SuperTextView stv_day = (SuperTextView) holder.findViewById(R.id.stv_day);
        stv_day.setLeftString(title);
        stv_day.setLeftTextIsBold(true);
        stv_day.setRightTvDrawableRight(getContext().getResources().getDrawable(R.mipmap.arrow));
        // The bundle is built at click time from the item this bind captured, so the routed screen
        // gets that card's key.
        stv_day.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("data_scope_tag", item.getKey());
                bundle.putString("time_unit", timeUnit);
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/app/ThreeDatasAgentCensusAct").with(bundle).navigation();
            }
        });

        SuperTextView stv_addMerCount = (SuperTextView) holder.findViewById(R.id.stv_addMerCount);
        SuperTextView stv_addAgentCount = (SuperTextView) holder.findViewById(R.id.stv_addAgentCount);
        SuperTextView stv_totalOrderAmount = (SuperTextView) holder.findViewById(R.id.stv_totalOrderAmount);
        SuperTextView stv_posOrder = (SuperTextView) holder.findViewById(R.id.stv_posOrder);
        SuperTextView stv_yunOrder = (SuperTextView) holder.findViewById(R.id.stv_yunOrder);
        SuperTextView stv_noCardOrder = (SuperTextView) holder.findViewById(R.id.stv_noCardOrder);

        // Html.fromHtml lets the activated count render grey inside the same text: 5 new and 3
        // activated gives "5户" followed by a grey "(已激活3户)".
        stv_addMerCount.setRightString(Html.fromHtml(String.format("%s户<font color=\"#969696\">(已激活%s户)</font>", addMerchantCnt, addActicatedNum)));
        stv_addAgentCount.setRightString(String.format("%s名", addAgentCnt));
        // Each amount is first passed through formatDouble, and that string then through
        // formatAmount; the order count is appended as "(共N笔)", grey only on this total row.
        stv_totalOrderAmount.setRightString(Html.fromHtml(String.format("%s元 <font color=\"#646464\">(共%s笔)</font>",
                NumberUtils2.formatAmount(NumberUtils2.formatDouble(totalAmount)), totalNumber)));
        stv_posOrder.setRightString(String.format("%s元 (共%s笔)",
                NumberUtils2.formatAmount(NumberUtils2.formatDouble(posAmount)), posNumber));
        stv_yunOrder.setRightString(String.format("%s元 (共%s笔)",
                NumberUtils2.formatAmount(NumberUtils2.formatDouble(yunAmount)), yunNumber));
        stv_noCardOrder.setRightString(String.format("%s元 (共%s笔)",
                NumberUtils2.formatAmount(NumberUtils2.formatDouble(cardlessAmount)), cardlessNumber));
    }
}
