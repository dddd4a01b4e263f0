/*
 * Binds one row of a per-period achievement breakdown. Each item's key labels the row, and its
 * value supplies merchant, agent and transaction counts and amounts, which are written to the
 * right side of six SuperTextView lines. Tapping the label row opens the route
 * "/app/ThreeDatasAgentCensusAct" with the item's key and the constructor's time unit, so the next
 * screen shows that same period at the same granularity. The adapter starts with no items, so rows
 * appear only after data is supplied through SuperAdapter.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.allen.library.SuperTextView;
import com.albeza.common.lib.listener.SingleClickListener;
import com.albeza.common.lib.utils.MoneyFormatUtils;
import com.albeza.albeza_v2.bean.AchievementDetailInfo;
import com.albeza.albeza_v2_sqb.R;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

/**
 * "三代数据"明细
 */

public class ThreeDatasDetailAdapter extends SuperAdapter<AchievementDetailInfo.DataBean> {

    /**
     * Set once at construction and sent unchanged as "time_unit" with every navigation started
     * from this adapter.
     */
    private String timeUnit = "";

    public ThreeDatasDetailAdapter(Context context, String timeUnit) {
        // The item list starts as null, so no rows exist until data is added later; every row uses
        // this one layout.
        super(context, null, R.layout.item_dayachievement_dimension);
        this.timeUnit = timeUnit;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, final AchievementDetailInfo.DataBean bean) {
        // A null item returns early, leaving the recycled row showing whatever it was last bound
        // with.
        if (bean == null) {
            return;
        }
        String key = bean.getKey();
        AchievementDetailInfo.DataBean.ValueBean valueDetail = bean.getValue();

        int addMerCount = valueDetail.getAddMerCount();// 新增商户
        int activedMerCount = valueDetail.getActivedMerCount();// 激活商户
        int addAgentCount = valueDetail.getAddAgentCount();// 新增代理商
        double totalOrderAmount = valueDetail.getTotalOrderAmount();// 交易总额
        int totalOrderCount = valueDetail.getTotalOrderCount();// 交易总笔数
        double posOrderAmount = valueDetail.getPosOrderAmount();// pos交易额
        int posOrderCount = valueDetail.getPosOrderCount();// pos交易笔数
        double yunOrderAmount = valueDetail.getYunOrderAmount();// 云pos交易额
        int yunOrderCount = valueDetail.getYunOrderCount();// 云pos交易笔数
        double noCardOrderAmount = valueDetail.getNoCardOrderAmount();// 非卡交易额
        int noCardOrderCount = valueDetail.getNoCardOrderCount();// 非卡交易笔数

        SuperTextView stv_day = (SuperTextView) holder.findViewById(R.id.stv_day);
        stv_day.setLeftString(key);
        stv_day.setLeftTextIsBold(true);
        stv_day.setRightTvDrawableRight(getContext().getResources().getDrawable(R.mipmap.arrow));
        // A new listener is set on every bind and captures this row's bean, so a recycled view
        // navigates with the key of the item it shows now rather than a former one.
        stv_day.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                Bundle bunder = new Bundle();
                bunder.putString("data_scope_tag", bean.getKey());
                bunder.putString("time_unit", timeUnit);
                ARouter.getInstance()
                        .build("/app/ThreeDatasAgentCensusAct")
                        .with(bunder)
                        .navigation();
            }
        });

        SuperTextView p_addMerCount = (SuperTextView) holder.findViewById(R.id.stv_addMerCount);
        SuperTextView p_addAgentCount = (SuperTextView) holder.findViewById(R.id.stv_addAgentCount);
        SuperTextView p_totalOrderAmount = (SuperTextView) holder.findViewById(R.id.stv_totalOrderAmount);
        SuperTextView p_posOrder = (SuperTextView) holder.findViewById(R.id.stv_posOrder);
        SuperTextView p_yunOrder = (SuperTextView) holder.findViewById(R.id.stv_yunOrder);
        SuperTextView p_noCardOrder = (SuperTextView) holder.findViewById(R.id.stv_noCardOrder);

        // Html.fromHtml draws the activated count in grey after the total; for example, 12 and 5
        // give "12户(已激活5户)" with the bracketed part greyed.
        String addMerCountTxt = String.format("%s户<font color=\"#969696\">(已激活%s户)</font>",
                addMerCount, activedMerCount);
        p_addMerCount.setRightString(Html.fromHtml(addMerCountTxt));
        p_addAgentCount.setRightString(String.format("%s名", addAgentCount));

        // Each amount goes through formatMoney and then addThousandSeparator. Only the overall
        // total is HTML with a coloured count; the three channel lines below are plain text in the
        // same "amount元 (共count笔)" shape.
        String totalOrderAmountTxt = String.format("%s元 <font color=\"#646464\">(共%s笔)</font>",
                MoneyFormatUtils.addThousandSeparator(MoneyFormatUtils.formatMoney(totalOrderAmount)), totalOrderCount);
        p_totalOrderAmount.setRightString(Html.fromHtml(totalOrderAmountTxt));
        String posOrderTxt = String.format("%s元 (共%s笔)",
                MoneyFormatUtils.addThousandSeparator(MoneyFormatUtils.formatMoney(posOrderAmount)), posOrderCount);
        p_posOrder.setRightString(posOrderTxt);
        String yunOrderTxt = String.format("%s元 (共%s笔)",
                MoneyFormatUtils.addThousandSeparator(MoneyFormatUtils.formatMoney(yunOrderAmount)), yunOrderCount);
        p_yunOrder.setRightString(yunOrderTxt);
        String noCardOrderTxt = String.format("%s元 (共%s笔)",
                MoneyFormatUtils.addThousandSeparator(MoneyFormatUtils.formatMoney(noCardOrderAmount)), noCardOrderCount);
        p_noCardOrder.setRightString(noCardOrderTxt);
    }
}
