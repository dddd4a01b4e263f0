/*
 * Binds each AgentQuotaInfo row to a list item of SuperTextView rows, putting every value in the
 * right-hand text. The service name and the amounts are shown as received. The card-type and
 * holiday codes are mapped to Chinese labels, and the limits get a 元 or 笔 unit suffix.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;

import com.allen.library.SuperTextView;
import com.albeza.albeza_v2.bean.AgentQuotaInfo;
import com.albeza.albeza_v2_sqb.R;
import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

import java.util.List;

/**
 * 交易限额
 */
public class AgentQuotaAdapter extends SuperAdapter<AgentQuotaInfo> {

    public AgentQuotaAdapter(Context act, List<AgentQuotaInfo> list, int layoutId) {
        super(act, list, layoutId);
    }

    @Override
    public void onBind(SuperViewHolder viewHolder, int itemViewType, int layoutPosition, AgentQuotaInfo model) {
        // A null entry binds nothing, so the item's views keep the text they already had.
        if (model == null) return;
        SuperTextView tv_servicename = (SuperTextView) viewHolder.getView(R.id.tv_servicename);
        SuperTextView tv_cardtype = (SuperTextView) viewHolder.getView(R.id.tv_cardtype);
        SuperTextView tv_tran_time = (SuperTextView) viewHolder.getView(R.id.tv_tran_time);

        SuperTextView tv_singleMinAmount = (SuperTextView) viewHolder.getView(R.id.tv_singleMinAmount);
        SuperTextView tv_singleCountAmount = (SuperTextView) viewHolder.getView(R.id.tv_singleCountAmount);
        SuperTextView tv_singleDaycardAmount = (SuperTextView) viewHolder.getView(R.id.tv_singleDaycardAmount);
        SuperTextView tv_singleDaycardCount = (SuperTextView) viewHolder.getView(R.id.tv_singleDaycardCount);

        tv_servicename.setRightString(model.getServiceName());
        // Only "1" gives 信用卡 and only "0" gives 不限. Any other value, null included, falls to 储蓄卡,
        // so every branch overwrites the initial 不限.
        String tv_cardtype_value = "不限";
        if ("0".equals(model.getCardType())) {
            tv_cardtype_value = "不限";
        } else if ("1".equals(model.getCardType())) {
            tv_cardtype_value = "信用卡";
        } else {
            tv_cardtype_value = "储蓄卡";
        }
        tv_cardtype.setRightString(tv_cardtype_value);

        // A holidays mark outside "0", "1" and "2" leaves the label empty rather than falling back
        // to a default.
        String tv_tran_time_value = "";
        if ("0".equals(model.getHolidaysMark())) {
            tv_tran_time_value = "不限";
        } else if ("1".equals(model.getHolidaysMark())) {
            tv_tran_time_value = "工作日";
        } else if ("2".equals(model.getHolidaysMark())) {
            tv_tran_time_value = "节假日";
        }
        tv_tran_time.setRightString(tv_tran_time_value);

        // %s prints the value unformatted, so 100 becomes 100元, and a null amount prints as the
        // text null, giving null元.
        tv_singleMinAmount.setRightString(String.format("%s元", model.getSingleMinAmount()));
        tv_singleCountAmount.setRightString(String.format("%s元", model.getSingleCountAmount()));
        tv_singleDaycardAmount.setRightString(String.format("%s元", model.getSingleDaycardAmount()));
        tv_singleDaycardCount.setRightString(String.format("%s笔", model.getSingleDaycardCount()));

    }

}
