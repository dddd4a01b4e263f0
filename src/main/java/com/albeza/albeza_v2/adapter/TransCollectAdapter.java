/*
 * Adapter for one row per transaction group, showing the group name, the order total to two
 * decimals and the order count.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;

import com.albeza.common.lib.utils.NumberUtils2;
import com.albeza.albeza_v2.bean.TransCollectInfo;
import com.albeza.albeza_v2_sqb.R;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class TransCollectAdapter extends SuperAdapter<TransCollectInfo.DataBean.AgentGroupBean.GroupListBeanX> {

    public TransCollectAdapter(Context context, List<TransCollectInfo.DataBean.AgentGroupBean.GroupListBeanX> list, int layout) {
        super(context, list, layout);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, TransCollectInfo.DataBean.AgentGroupBean.GroupListBeanX item) {
        holder.setText(R.id.tv_product_name, item.getName());
        holder.setText(R.id.tv_sum, NumberUtils2.formatTwoDecimals(item.getSumOrderAmount()));
        // A count of 12 shows as "(共12笔)".
        holder.setText(R.id.tv_count, "(共" + item.getCountOrder() + "笔)");
    }
}
