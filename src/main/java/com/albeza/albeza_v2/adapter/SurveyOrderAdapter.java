/*
 * Fills a survey-order row with ten fields from one SurveyOrderInfo.ListBean, each written to its
 * own view in the given layout. Every field except the account number is shown exactly as the bean
 * returns it, with no handling for null or empty values. The reply, deal and transaction status
 * fields are shown as raw strings, with no mapping done here.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;

import com.albeza.common.lib.utils.BankCardUtils;
import com.albeza.albeza_v2.bean.SurveyOrderInfo;
import com.albeza.albeza_v2_sqb.R;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class SurveyOrderAdapter extends SuperAdapter<SurveyOrderInfo.ListBean>{
    public SurveyOrderAdapter(Context context, List<SurveyOrderInfo.ListBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int position, SurveyOrderInfo.ListBean model) {
        holder.setText(R.id.lrt_order_no, model.getTrans_order_no());
        holder.setText(R.id.lrt_order_type, model.getOrder_type_code());
        holder.setText(R.id.lrt_system_no, model.getAcq_reference_no());
        holder.setText(R.id.lrt_replystatus, model.getReply_status());
        holder.setText(R.id.lrt_processingstatus, model.getDeal_status());
        // The view with id lrt_agent_no receives the merchant number.
        holder.setText(R.id.lrt_agent_no, model.getMerchant_no());
        // The account number passes through BankCardUtils.formatWithSpaces before it is shown; the raw
        // value is never displayed.
        holder.setText(R.id.lrt_card_num, BankCardUtils.formatWithSpaces(model.getTrans_account_no()));
        holder.setText(R.id.lrt_tradestatus, model.getTrans_status());
        holder.setText(R.id.lrt_senddate, model.getCreate_time());
        holder.setText(R.id.lrt_end_date, model.getReply_end_time());
    }
}
