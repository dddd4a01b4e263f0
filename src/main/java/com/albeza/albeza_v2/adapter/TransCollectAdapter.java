package com.albeza.albeza_v2.adapter;

import android.content.Context;

import com.albeza.common.lib.utils.NumberUtils2;
import com.albeza.albeza_v2.bean.TransCollectInfo;
import com.albeza.albeza_v2_sqb.R;

import java.util.List;

import l.b.a.q_2;
import l.b.a.r;

public class TransCollectAdapter extends q_2<TransCollectInfo.DataBean.AgentGroupBean.GroupListBeanX> {

    public TransCollectAdapter(Context context, List<TransCollectInfo.DataBean.AgentGroupBean.GroupListBeanX> list, int layout) {
        super(context, list, layout);
    }

    @Override
    public void d(r holder, int viewType, int layoutPosition, TransCollectInfo.DataBean.AgentGroupBean.GroupListBeanX item) {
        holder.e(R.id.tv_product_name, item.getName());
        // The sum is shown to two decimals with no unit; the unit comes from the layout.
        holder.e(R.id.tv_sum, NumberUtils2.formatTwoDecimals(item.getSumOrderAmount()));
        holder.e(R.id.tv_count, "(共" + item.getCountOrder() + "笔)");
    }
}
