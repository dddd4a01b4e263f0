/*
 * Renders one profit-account detail record per row, copying its summary, transaction time and
 * recorded amount into text views, plus a formatted balance line.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;

import com.albeza.albeza_v2.bean.ProfitAccInfo;
import com.albeza.albeza_v2_sqb.R;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class ProfitAdapter extends SuperAdapter<ProfitAccInfo.DataBean.DetailListBean> {

    public ProfitAdapter(Context context, List<ProfitAccInfo.DataBean.DetailListBean> items, int layoutResId) {
        super(context, items, layoutResId);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition,ProfitAccInfo.DataBean.DetailListBean item) {
        holder.setText(R.id.tv_name,item.getSummary_info());
        holder.setText(R.id.tv_date,item.getTrans_time());
        holder.setText(R.id.tv_amount,item.getRecord_amount());
        // The balance is wrapped as a label, so 12.50 becomes "余额 12.50元". A null balance is
        // concatenated as the text "null".
        holder.setText(R.id.tv_balance,"余额 " + item.getAvali_balance() + "元");
    }

}
