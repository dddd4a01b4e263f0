package com.albeza.albeza_v2.adapter;

import android.content.Context;

import com.allen.library.SuperTextView;
import com.albeza.albeza_v2.bean.AgentQuotaInfo;
import com.albeza.albeza_v2_sqb.R;
import l.b.a.q_2;
import l.b.a.r;

import java.util.List;

/**
 * 交易限额
 */
public class AgentQuotaAdapter extends q_2<AgentQuotaInfo> {

    public AgentQuotaAdapter(Context act, List<AgentQuotaInfo> list, int layoutId) {
        super(act, list, layoutId);
    }

    @Override
    public void d(r viewHolder, int itemViewType, int layoutPosition, AgentQuotaInfo model) {
        if (model == null) return;
        SuperTextView tv_servicename = (SuperTextView) viewHolder.A(R.id.tv_servicename);
        SuperTextView tv_cardtype = (SuperTextView) viewHolder.A(R.id.tv_cardtype);
        SuperTextView tv_tran_time = (SuperTextView) viewHolder.A(R.id.tv_tran_time);

        SuperTextView tv_singleMinAmount = (SuperTextView) viewHolder.A(R.id.tv_singleMinAmount);
        SuperTextView tv_singleCountAmount = (SuperTextView) viewHolder.A(R.id.tv_singleCountAmount);
        SuperTextView tv_singleDaycardAmount = (SuperTextView) viewHolder.A(R.id.tv_singleDaycardAmount);
        SuperTextView tv_singleDaycardCount = (SuperTextView) viewHolder.A(R.id.tv_singleDaycardCount);

        tv_servicename.Y0(model.getServiceName());
        String tv_cardtype_value = "不限";
        if ("0".equals(model.getCardType())) {
            tv_cardtype_value = "不限";
        } else if ("1".equals(model.getCardType())) {
            tv_cardtype_value = "信用卡";
        } else {
            tv_cardtype_value = "储蓄卡";
        }
        tv_cardtype.Y0(tv_cardtype_value);

        // Holiday marks other than 0, 1 and 2 leave the time field blank.
        String tv_tran_time_value = "";
        if ("0".equals(model.getHolidaysMark())) {
            tv_tran_time_value = "不限";
        } else if ("1".equals(model.getHolidaysMark())) {
            tv_tran_time_value = "工作日";
        } else if ("2".equals(model.getHolidaysMark())) {
            tv_tran_time_value = "节假日";
        }
        tv_tran_time.Y0(tv_tran_time_value);

        // Amounts are shown as received with a unit added; a null value prints as "null元".
        tv_singleMinAmount.Y0(String.format("%s元", model.getSingleMinAmount()));
        tv_singleCountAmount.Y0(String.format("%s元", model.getSingleCountAmount()));
        tv_singleDaycardAmount.Y0(String.format("%s元", model.getSingleDaycardAmount()));
        tv_singleDaycardCount.Y0(String.format("%s笔", model.getSingleDaycardCount()));

    }

}
