/*
 * Shows one row of daily achievement statistics for agents. The row holds a date label taken from
 * the entry key, counts of new merchants (with how many are activated) and of new agents, and
 * transaction totals with order counts for total, POS, yun and no-card orders. Each amount is
 * turned into an amount string and then formatted before it is placed in the row text.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.text.Html;

import com.allen.library.SuperTextView;
import com.albeza.common.lib.utils.MoneyFormatUtils;
import com.albeza.albeza_v2.bean.AchievementDetailInfo;
import com.albeza.albeza_v2_sqb.R;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

/**
 * 业绩统计-三打数据-代理商统计
 */
public class ThreeDatasAgentCensusAdapter extends SuperAdapter<AchievementDetailInfo.DataBean> {

    public ThreeDatasAgentCensusAdapter(Context context) {
        // The item layout is fixed here and no initial list is passed, so callers supply only a
        // context.
        super(context, null,R.layout.item_dayachievement_dimension);
    }
    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, AchievementDetailInfo.DataBean item) {
        // A null entry returns before touching any view, so the row keeps whatever it showed
        // before.
        if (item==null){
            return;
        }
        String key = item.getKey();
        AchievementDetailInfo.DataBean.ValueBean itemValue = item.getValue();
        int addMerCount = itemValue.getAddMerCount();
        int activedMerCount = itemValue.getActivedMerCount();
        int addAgentCount = itemValue.getAddAgentCount();

        //交易
        double totalOrderAmount = itemValue.getTotalOrderAmount();
        int totalOrderCount = itemValue.getTotalOrderCount();
        double posOrderAmount = itemValue.getPosOrderAmount();
        int posOrderCount = itemValue.getPosOrderCount();
        double yunOrderAmount = itemValue.getYunOrderAmount();
        int yunOrderCount = itemValue.getYunOrderCount();
        double noCardOrderAmout = itemValue.getNoCardOrderAmount();
        int noCardOrderCount = itemValue.getNoCardOrderCount();


        //首列
        SuperTextView tvDate = (SuperTextView) holder.findViewById(R.id.stv_day);
        //含_时取_后面的部分
        if (key.contains("_")) {
            // Only the second segment is shown, so a key like "a_b_c" displays "b".
            String[] split = key.split("_");
            tvDate.setLeftString(split[1]);
        } else {
            tvDate.setLeftString(key);
        }

        tvDate.setLeftTextIsBold(true);

        //商户-代理商
        SuperTextView tvMerchartNumsName = (SuperTextView) holder.findViewById(R.id.stv_addMerCount);
        SuperTextView tvAgentName = (SuperTextView) holder.findViewById(R.id.stv_addAgentCount);
        //交易-sqb
        SuperTextView tvTotalOrder = (SuperTextView) holder.findViewById(R.id.stv_totalOrderAmount);
        SuperTextView tvPosOrder = (SuperTextView) holder.findViewById(R.id.stv_posOrder);
        SuperTextView tvYunOrder = (SuperTextView) holder.findViewById(R.id.stv_yunOrder);
        SuperTextView tvNoCardOrder= (SuperTextView) holder.findViewById(R.id.stv_noCardOrder);


        // The activated count sits inside a font tag so Html.fromHtml renders it in a different
        // colour after the new-merchant count; for example, 5 and 3 give "5户(已激活3户)".
        tvMerchartNumsName.setRightString(Html.fromHtml(String.format("%s户<font color=\"#969696\">(已激活%s户)</font>", addMerCount, activedMerCount)));//商户/激活
        tvAgentName.setRightString(String.format("%s名", addAgentCount)); //代理商


        // Only the total row goes through Html.fromHtml to colour its order count; the POS, yun
        // and no-card rows below use the same layout as plain text.
        tvTotalOrder.setRightString(Html.fromHtml(String.format("%s元 <font color=\"#646464\">(共%s笔)</font>", MoneyFormatUtils.formatAmount(MoneyFormatUtils.toAmountString(totalOrderAmount)), totalOrderCount))); //交易，
        tvPosOrder.setRightString(String.format("%s元 (共%s笔)", MoneyFormatUtils.formatAmount(MoneyFormatUtils.toAmountString(posOrderAmount)), posOrderCount)); //POSsqb
        tvYunOrder.setRightString(String.format("%s元 (共%s笔)", MoneyFormatUtils.formatAmount(MoneyFormatUtils.toAmountString(yunOrderAmount)), yunOrderCount)); //云闪付

        tvNoCardOrder.setRightString(String.format("%s元 (共%s笔)", MoneyFormatUtils.formatAmount(MoneyFormatUtils.toAmountString(noCardOrderAmout)), noCardOrderCount)); //无卡速到补

    }

}
