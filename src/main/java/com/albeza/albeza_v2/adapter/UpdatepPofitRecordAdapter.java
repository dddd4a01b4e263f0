/*
 * Binds one profit-change record to the right side of seven SuperTextViews: cost before and after,
 * share percentage before and after, the effective date, whether the change has taken effect, and
 * the update date. Values appear as received, except that the percentages get a "%" sign and the
 * status becomes a yes or no word.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.allen.library.SuperTextView;
import com.albeza.albeza_v2.bean.UpdatePofitInfo;
import com.albeza.albeza_v2_sqb.R;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

/**
 * 利润变化记录
 */

public class UpdatepPofitRecordAdapter extends SuperAdapter<UpdatePofitInfo.DataBean.ListBean> {
    public UpdatepPofitRecordAdapter(Context context, List<UpdatePofitInfo.DataBean.ListBean> items, int layoutResId) {
        super(context, items, layoutResId);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, UpdatePofitInfo.DataBean.ListBean bean) {
        // A null record returns early, leaving the recycled row's old text in place.
        if (bean == null) return;
        SuperTextView befortcost = (SuperTextView) holder.getView(R.id.tv_befortcost);
        SuperTextView aftercost = (SuperTextView) holder.getView(R.id.tv_aftercost);

        SuperTextView beforprofit = (SuperTextView) holder.getView(R.id.tv_beforprofit);
        SuperTextView afterprofit = (SuperTextView) holder.getView(R.id.tv_afterprofit);

        SuperTextView effectivedate = (SuperTextView) holder.getView(R.id.tv_effectivedate);
        SuperTextView iseffectived = (SuperTextView) holder.getView(R.id.tv_iseffectived);

        SuperTextView updatedate = (SuperTextView) holder.getView(R.id.tv_updatedate);

        String costHistory = bean.getCostHistory();
        String cost = bean.getCost();

        double shareProfitPercentHistory = bean.getShareProfitPercentHistory();
        double shareProfitPercent = bean.getShareProfitPercent();

        String efficientDate = bean.getEfficientDate();
        String effectiveStatus = bean.getEffectiveStatus();
        String updateDate = bean.getUpdateDate();

        befortcost.setRightString(costHistory);
        aftercost.setRightString(cost);

        // String.format with %s on a double gives Double.toString, so 12.0 shows as "12.0%" and
        // 0.5 as "0.5%".
        beforprofit.setRightString(String.format("%s", shareProfitPercentHistory)+"%");
        afterprofit.setRightString(String.format("%s", shareProfitPercent)+"%");

        effectivedate.setRightString(efficientDate);

        // Only the exact string "1" shows "是"; any other value, including null or "0", shows "否".
        if (TextUtils.equals("1", effectiveStatus)) {
            iseffectived.setRightString("是");
        } else {
            iseffectived.setRightString("否");
        }

        updatedate.setRightString(updateDate);

    }
}
