/*
 * Binds a flat list that mixes two kinds of rows over one bean type; the supplied IMulItemViewType
 * chooses the type of each position. Type 0 rows show a group title with its total amount,
 * thousand-grouped and followed by "元", and its total count. Type 1 rows show a product name, its
 * amount grouped with no unit, and its count.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;

import com.albeza.common.lib.utils.MoneyFormatUtils;
import com.albeza.albeza_v2.bean.TransCollectInfo;
import com.albeza.albeza_v2_sqb.R;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;
import org.byteam.superadapter.IMulItemViewType;

public class TransTotal2Adapter extends SuperAdapter<TransCollectInfo.DataBean.AgentGroupBean.GroupListBeanX> {
    public TransTotal2Adapter(Context context, List<TransCollectInfo.DataBean.AgentGroupBean.GroupListBeanX> items, IMulItemViewType<TransCollectInfo.DataBean.AgentGroupBean.GroupListBeanX> multiTypeSupport) {
        super(context, items, multiTypeSupport);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, TransCollectInfo.DataBean.AgentGroupBean.GroupListBeanX item) {
        // Any view type other than 0 or 1 binds nothing, so the recycled row keeps its previous
        // text.
        switch (viewType) {
            case 0:
                holder.setText(R.id.tv_collect_label, item.getTitle());
                holder.setText(R.id.tv_sum, MoneyFormatUtils.addThousandSeparator(MoneyFormatUtils.formatMoney(item.getTotalSumOrderAmount())) + "元");
                holder.setText(R.id.tv_count, "(共" + item.getTotalCountOrder() + "笔)");
                break;
            // Type 1 reads the per-item fields getSumOrderAmount and getCountOrder instead of the
            // totals that type 0 uses.
            case 1:
                holder.setText(R.id.tv_product_name, item.getName());
                holder.setText(R.id.tv_sum, MoneyFormatUtils.addThousandSeparator(MoneyFormatUtils.formatMoney(item.getSumOrderAmount())));
                holder.setText(R.id.tv_count, "(共" + item.getCountOrder() + "笔)");
                break;
        }
    }
}
