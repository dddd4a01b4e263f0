/*
 * Renders one profit-change record per row, showing cost and share-profit percentage before and
 * after the change, the effective date, whether the change has taken effect, and the update date,
 * each as the right-hand text of a SuperTextView.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.allen.library.SuperTextView;
import com.albeza.albeza_v2.bean.UpdatePofitInfo;
import com.albeza.albeza_v2_sqb.R;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

import java.util.List;

public class UpdateProfitAdapter extends SuperAdapter<UpdatePofitInfo.DataBean.ListBean> {

    public UpdateProfitAdapter(Context mContext, List<UpdatePofitInfo.DataBean.ListBean> mList, int mLayoutId) {
        super(mContext, mList, mLayoutId);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, UpdatePofitInfo.DataBean.ListBean item) {
        // A null item returns before any view is touched, leaving the row's views as they were.
        if (null == item) {
            return;
        }
        SuperTextView tv_befortcost = holder.getView(R.id.tv_befortcost);
        SuperTextView tv_aftercost = holder.getView(R.id.tv_aftercost);
        SuperTextView tv_beforprofit = holder.getView(R.id.tv_beforprofit);
        SuperTextView tv_afterprofit = holder.getView(R.id.tv_afterprofit);
        SuperTextView tv_effectivedate = holder.getView(R.id.tv_effectivedate);
        SuperTextView tv_iseffectived = holder.getView(R.id.tv_iseffectived);
        SuperTextView tv_updatedate = holder.getView(R.id.tv_updatedate);

        String costHistory = item.getCostHistory();
        String cost = item.getCost();
        double profitHistory = item.getShareProfitPercentHistory();
        double profit = item.getShareProfitPercent();
        String effectivedate = item.getEfficientDate();
        String isEffective = item.getEffectiveStatus();
        String updatedata = item.getUpdateDate();

        tv_befortcost.setRightString(costHistory);
        tv_aftercost.setRightString(cost);
        // Formatting a double with %s gives its Double.toString form, so 12.5 shows as "12.5%" and
        // 10 shows as "10.0%".
        tv_beforprofit.setRightString(String.format("%s", profitHistory) + "%");
        tv_afterprofit.setRightString(String.format("%s", profit) + "%");
        tv_effectivedate.setRightString(effectivedate);
        // Only the status string "1" counts as effective; null or any other value shows the "no"
        // label.
        if (TextUtils.equals("1", isEffective)) {
            tv_iseffectived.setRightString("是");
        } else {
            tv_iseffectived.setRightString("否");
        }
        tv_updatedate.setRightString(updatedata);
    }
}
