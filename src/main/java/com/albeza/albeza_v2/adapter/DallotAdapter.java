/*
 * Fills one row per survey order, copying each bean field straight into its labelled text view.
 * Only the card number is reformatted. Every field is set on every bind, so a recycled row is
 * fully overwritten with the current order's values.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;

import com.albeza.common.lib.utils.FormatUtils;
import com.albeza.albeza_v2.bean.SurveyOrderInfo;
import com.albeza.albeza_v2_sqb.R;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class DallotAdapter extends SuperAdapter<SurveyOrderInfo.ListBean> {
    public DallotAdapter(Context context, List<SurveyOrderInfo.ListBean> items, int layoutResId) {
        super(context, items, layoutResId);
    }

    @Override
    public void onBind(SuperViewHolder viewHolder, int viewType, int layoutPosition, SurveyOrderInfo.ListBean item) {
        viewHolder.setText(R.id.lrt_order_no, item.getTrans_order_no());
        viewHolder.setText(R.id.lrt_order_type, item.getOrder_type_code());
        viewHolder.setText(R.id.lrt_system_no, item.getAcq_reference_no());
        viewHolder.setText(R.id.lrt_replystatus, item.getReply_status());
        viewHolder.setText(R.id.lrt_processingstatus, item.getDeal_status());
        viewHolder.setText(R.id.lrt_agent_no, item.getMerchant_no());
        // The transaction account number passes through FormatUtils.formatCardNo before display
        // instead of being shown raw.
        viewHolder.setText(R.id.lrt_card_num, FormatUtils.formatCardNo(item.getTrans_account_no()));
        viewHolder.setText(R.id.lrt_tradestatus, item.getTrans_status());
        viewHolder.setText(R.id.lrt_senddate, item.getCreate_time());
        viewHolder.setText(R.id.lrt_end_date, item.getReply_end_time());
    }
}
