package com.albeza.albeza_v2.adapter;

import android.content.Context;

import com.albeza.common.lib.utils.BankCardUtils;
import com.albeza.albeza_v2.bean.SurveyOrderInfo;
import com.albeza.albeza_v2_sqb.R;

import java.util.List;

import l.b.a.q_2;
import l.b.a.r;

/**
 * Shows one survey order per row, copying each field straight into its labelled text view.
 */
public class SurveyOrderAdapter extends q_2<SurveyOrderInfo.ListBean>{
    public SurveyOrderAdapter(Context context, List<SurveyOrderInfo.ListBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void d(r holder, int viewType, int position, SurveyOrderInfo.ListBean model) {
        holder.e(R.id.lrt_order_no, model.getTrans_order_no());
        holder.e(R.id.lrt_order_type, model.getOrder_type_code());
        holder.e(R.id.lrt_system_no, model.getAcq_reference_no());
        holder.e(R.id.lrt_replystatus, model.getReply_status());
        holder.e(R.id.lrt_processingstatus, model.getDeal_status());
        holder.e(R.id.lrt_agent_no, model.getMerchant_no());
        // The account number passes through BankCardUtils.formatCardNo before it is shown; the raw
        // value is never displayed.
        holder.e(R.id.lrt_card_num, BankCardUtils.formatCardNo(model.getTrans_account_no()));
        holder.e(R.id.lrt_tradestatus, model.getTrans_status());
        holder.e(R.id.lrt_senddate, model.getCreate_time());
        holder.e(R.id.lrt_end_date, model.getReply_end_time());
    }
}
