/*
 * Fills one list item per AgentRateInfo with the service name, mapped card-type and holiday
 * labels, and the merchant rate as received. A capped-fee row appears only for rate type 6.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.view.View;

import com.allen.library.SuperTextView;
import com.albeza.common.lib.utils.NumberUtils2;
import com.albeza.albeza_v2.bean.AgentRateInfo;
import com.albeza.albeza_v2_sqb.R;
import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

import java.util.List;

/**
 * 当前费率 🌹
 */
public class AgentRateAdapter extends SuperAdapter<AgentRateInfo> {

    public AgentRateAdapter(Context act, List<AgentRateInfo> list, int layoutId) {
        super(act, list, layoutId);
    }

    @Override
    public void onBind(SuperViewHolder viewHolder, int itemViewType, int layoutPosition, AgentRateInfo model) {
        SuperTextView tv_servicename = (SuperTextView) viewHolder.getView(R.id.tv_servicename);
        SuperTextView tv_cardtype = (SuperTextView) viewHolder.getView(R.id.tv_cardtype);
        SuperTextView tv_tran_time = (SuperTextView) viewHolder.getView(R.id.tv_tran_time);
        SuperTextView tv_rate = (SuperTextView) viewHolder.getView(R.id.tv_rate);
        SuperTextView tv_rateTop = (SuperTextView) viewHolder.getView(R.id.tv_rateTop);


        tv_servicename.setRightString(model.getServiceName());

        // Same mapping as the quota list: "1" is 信用卡, "0" is 不限, and anything else, null included,
        // is 储蓄卡.
        String tv_cardtype_value = "不限";
        if ("0".equals(model.getCardType())) {
            tv_cardtype_value = "不限";
        } else if ("1".equals(model.getCardType())) {
            tv_cardtype_value = "信用卡";
        } else {
            tv_cardtype_value = "储蓄卡";
        }
        tv_cardtype.setRightString(tv_cardtype_value);

        // An unknown holiday code shows an empty label.
        String tv_tran_time_value = "";
        if ("0".equals(model.getHolidaysMark())) {
            tv_tran_time_value = "不限";
        } else if ("1".equals(model.getHolidaysMark())) {
            tv_tran_time_value = "工作日";
        } else if ("2".equals(model.getHolidaysMark())) {
            tv_tran_time_value = "节假日";
        }
        tv_tran_time.setRightString(tv_tran_time_value);

        // The rate string is displayed unchanged, with no unit added.
        tv_rate.setRightString(model.getMerRate());


        // Views are recycled, so both branches set visibility and text. The else branch clears a
        // cap left over from a type 6 row bound earlier. The cap goes through
        // NumberUtils2.formatAmount before the 元 suffix is added.
        if(model.getRateType().equals("6")){
            tv_rateTop.setVisibility(View.VISIBLE);
            tv_rateTop.setRightString(NumberUtils2.formatAmount(model.getCapping())+"元");
        }else{
            tv_rateTop.setVisibility(View.GONE);
            tv_rateTop.setRightString("");
        }

    }

}
