package com.albeza.albeza_v2.adapter;

import android.content.Context;

import com.albeza.albeza_v2.bean.ProfitAccInfo;
import com.albeza.albeza_v2_sqb.R;

import java.util.List;

import l.b.a.q_2;
import l.b.a.r;

public class ProfitDetailAdapter extends q_2<ProfitAccInfo.DataBean.DetailListBean> {

    public ProfitDetailAdapter(Context context, List<ProfitAccInfo.DataBean.DetailListBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void d(r holder, int viewType, int position, ProfitAccInfo.DataBean.DetailListBean model) {
        holder.e(R.id.tv_name, model.getSummary_info());
        holder.e(R.id.tv_date, model.getTrans_time());
        holder.e(R.id.tv_amount, model.getRecord_amount());
        // The balance label is built by concatenation, so a null balance appears as the text
        // "null".
        holder.e(R.id.tv_balance, "余额 " + model.getAvali_balance() + "元");
    }
}
