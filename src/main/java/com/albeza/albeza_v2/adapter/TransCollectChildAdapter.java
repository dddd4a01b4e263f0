/*
 * Binds a transaction summary's group-list entries in two layouts chosen by the IMulItemViewType
 * passed in: type 0 shows a titled total, and type 1 shows a named entry with its own amount and
 * count.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;

import com.albeza.common.lib.utils.NumberUtils2;
import com.albeza.albeza_v2.bean.TransCollectInfo;
import com.albeza.albeza_v2_sqb.R;

import java.util.List;

import org.byteam.superadapter.IMulItemViewType;
import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class TransCollectChildAdapter extends SuperAdapter<TransCollectInfo.DataBean.AgentGroupBean.GroupListBeanX> {

    public TransCollectChildAdapter(Context context, List<TransCollectInfo.DataBean.AgentGroupBean.GroupListBeanX> data, IMulItemViewType<TransCollectInfo.DataBean.AgentGroupBean.GroupListBeanX> multiItemTypeSupport) {
        super(context, data, multiItemTypeSupport);
    }

    @Override
    public void onBind(SuperViewHolder helper, int viewTyp, int layoutPosition, final TransCollectInfo.DataBean.AgentGroupBean.GroupListBeanX item) {
        // Any view type other than 0 or 1 is left unbound. Type 0 reads the total fields and
        // appends 元, while type 1 reads the per-entry fields and shows no unit.
        switch (viewTyp) {
            case 0:
                helper.setText(R.id.tv_collect_label, item.getTitle());
                // Amounts go through formatTwoDecimals first, then formatAmount.
                helper.setText(R.id.tv_sum, NumberUtils2.formatAmount(NumberUtils2.formatTwoDecimals(item.getTotalSumOrderAmount())) + "元");
                helper.setText(R.id.tv_count, "(共" + item.getTotalCountOrder() + "笔)");
                break;
            case 1:
                helper.setText(R.id.tv_product_name, item.getName());
                helper.setText(R.id.tv_sum, NumberUtils2.formatAmount(NumberUtils2.formatTwoDecimals(item.getSumOrderAmount())));
                helper.setText(R.id.tv_count, "(共" + item.getCountOrder() + "笔)");
                break;
        }
    }


}
