/*
 * Shows profit-account detail rows with the summary, transaction time, recorded amount and
 * available balance.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;

import com.albeza.albeza_v2.bean.ProfitAccInfo;
import com.albeza.albeza_v2_sqb.R;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class ProfitDetailAdapter extends SuperAdapter<ProfitAccInfo.DataBean.DetailListBean> {

    public ProfitDetailAdapter(Context context, List<ProfitAccInfo.DataBean.DetailListBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int position, ProfitAccInfo.DataBean.DetailListBean model) {
        holder.setText(R.id.tv_name, model.getSummary_info());
        holder.setText(R.id.tv_date, model.getTrans_time());
        holder.setText(R.id.tv_amount, model.getRecord_amount());
        // The raw balance sits between a fixed prefix and the 元 suffix; for example, 12.50 appears
        // as "余额 12.50元", and a null value appears as "余额 null元" through string concatenation.
        holder.setText(R.id.tv_balance, "余额 " + model.getAvali_balance() + "元");
    }
}
