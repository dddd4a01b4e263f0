/*
 * Binds one product line of a transaction group: its name, its order amount through
 * MoneyFormatUtils.formatMoney with no thousand grouping, and its order count wrapped as "(共N笔)".
 * TransTotalAdapter creates one of these for the nested list inside each group row.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;

import com.albeza.common.lib.utils.MoneyFormatUtils;
import com.albeza.albeza_v2.bean.TransCollectInfo;
import com.albeza.albeza_v2_sqb.R;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class TransItemAdapter extends SuperAdapter<TransCollectInfo.DataBean.AgentGroupBean.GroupListBeanX> {
    public TransItemAdapter(Context context, List<TransCollectInfo.DataBean.AgentGroupBean.GroupListBeanX> items, int layoutResId) {
        super(context, items, layoutResId);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, TransCollectInfo.DataBean.AgentGroupBean.GroupListBeanX item) {
        holder.setText(R.id.tv_product_name, item.getName());
        holder.setText(R.id.tv_sum, MoneyFormatUtils.formatMoney(item.getSumOrderAmount()));
        // A count of 7 shows as "(共7笔)".
        holder.setText(R.id.tv_count, "(共" + item.getCountOrder() + "笔)");
    }
}
