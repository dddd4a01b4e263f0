/*
 * Fills each row of a per-day achievement list from one key/value entry. The key supplies the day
 * label. The value supplies the counts of new and activated merchants, the count of new agents,
 * and order amounts and counts, given as a total and for three order channels. The row layout is
 * fixed in the constructor, and the rows come from whatever list the SuperAdapter base class
 * holds.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.text.Html;

import com.allen.library.SuperTextView;
import com.albeza.common.lib.utils.NumberUtils2;
import com.albeza.albeza_v2.bean.AchievementDetailInfo;
import com.albeza.albeza_v2_sqb.R;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class AchievementDetailAdapter extends SuperAdapter<AchievementDetailInfo.DataBean> {

    public AchievementDetailAdapter(Context context) {
        // No initial list is passed (null) and the layout resource is fixed here, so every row
        // uses the same dimension item view.
        super(context, null, R.layout.item_dayachievement_dimension);
    }

    @Override
    public void onBind(SuperViewHolder baseViewHolder, int itemViewType, int position, AchievementDetailInfo.DataBean item) {
        // A null entry skips binding entirely, so none of the row's views are touched for it.
        if (item == null) return;

        //日期：以下划线分隔时取分割后的第二个元素显示
        String day = item.getKey();
        AchievementDetailInfo.DataBean.ValueBean value = item.getValue();
        int addMerCount = value.getAddMerCount();
        int activedMerCount = value.getActivedMerCount();
        int addAgentCount = value.getAddAgentCount();
        double totalOrderAmount = value.getTotalOrderAmount();
        int totalOrderCount = value.getTotalOrderCount();
        double posOrderAmount = value.getPosOrderAmount();
        int posOrderCount = value.getPosOrderCount();
        double yunOrderAmount = value.getYunOrderAmount();
        int yunOrderCount = value.getYunOrderCount();
        double noCardOrderAmount = value.getNoCardOrderAmount();
        int noCardOrderCount = value.getNoCardOrderCount();

        SuperTextView stvDay = (SuperTextView) baseViewHolder.findViewById(R.id.stv_day);
        // Only the part after the first underscore is shown: a key "a_b_c" splits into a, b, c and
        // shows "b". A key without an underscore is shown whole.
        stvDay.setLeftString(day.contains("_") ? day.split("_")[1] : day);
        stvDay.setLeftTextIsBold(true);

        SuperTextView stvAddMerCount = (SuperTextView) baseViewHolder.findViewById(R.id.stv_addMerCount);
        SuperTextView stvAddAgentCount = (SuperTextView) baseViewHolder.findViewById(R.id.stv_addAgentCount);
        SuperTextView stvTotalOrderAmount = (SuperTextView) baseViewHolder.findViewById(R.id.stv_totalOrderAmount);
        SuperTextView stvPosOrder = (SuperTextView) baseViewHolder.findViewById(R.id.stv_posOrder);
        SuperTextView stvYunOrder = (SuperTextView) baseViewHolder.findViewById(R.id.stv_yunOrder);
        SuperTextView stvNoCardOrder = (SuperTextView) baseViewHolder.findViewById(R.id.stv_noCardOrder);

        // Html.fromHtml renders the activated count in grey after the new-merchant count. For
        // example, 5 new with 3 activated reads "5户" followed by "(已激活3户)" in grey.
        stvAddMerCount.setRightString(Html.fromHtml(String.format("%s户<font color=\"#969696\">(已激活%s户)</font>",
                addMerCount, activedMerCount)));
        stvAddAgentCount.setRightString(String.format("%s名", addAgentCount));
        // Each amount goes through NumberUtils2.formatDouble and then formatAmount before the 元
        // suffix. The total row greys its order count through HTML, while the three channel rows
        // below use plain text.
        stvTotalOrderAmount.setRightString(Html.fromHtml(String.format("%s元 <font color=\"#646464\">(共%s笔)</font>",
                NumberUtils2.formatAmount(NumberUtils2.formatDouble(totalOrderAmount)), totalOrderCount)));
        stvPosOrder.setRightString(String.format("%s元 (共%s笔)", NumberUtils2.formatAmount(NumberUtils2.formatDouble(posOrderAmount)), posOrderCount));
        stvYunOrder.setRightString(String.format("%s元 (共%s笔)", NumberUtils2.formatAmount(NumberUtils2.formatDouble(yunOrderAmount)), yunOrderCount));
        stvNoCardOrder.setRightString(String.format("%s元 (共%s笔)", NumberUtils2.formatAmount(NumberUtils2.formatDouble(noCardOrderAmount)), noCardOrderCount));
    }
}
