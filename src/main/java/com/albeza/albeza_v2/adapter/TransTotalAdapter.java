/*
 * Binds one agent-group row with its title, its total amount as formatMoney plus "元", and its
 * total count. It also nests a TransItemAdapter list of that group's products inside the row. A
 * tap on a nested product goes to the OnGroupItemClickListener given at construction, along with
 * the title of the group that owns it.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.view.View;

import com.albeza.common.lib._recadapter.CommonLinerRecyclerView;
import com.albeza.common.lib.utils.MoneyFormatUtils;
import com.albeza.albeza_v2.bean.TransCollectInfo;
import com.albeza.albeza_v2_sqb.R;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;
import org.byteam.superadapter.OnItemClickListener;

public class TransTotalAdapter extends SuperAdapter<TransCollectInfo.DataBean.AgentGroupBean> {
    private Context context;
    /**
     * Holds only the nested adapter made by the most recent bind, because each bind replaces it.
     */
    private TransItemAdapter itemAdapter;
    private OnGroupItemClickListener listener;

    public TransTotalAdapter(Context context, List<TransCollectInfo.DataBean.AgentGroupBean> items, int layoutResId, OnGroupItemClickListener listener) {
        super(context, items, layoutResId);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, final TransCollectInfo.DataBean.AgentGroupBean item) {
        holder.setText(R.id.tv_collect_label, item.getTitle());
        holder.setText(R.id.tv_sum, MoneyFormatUtils.formatMoney(item.getTotalSumOrderAmount()) + "元");
        holder.setText(R.id.tv_count, "(共" + item.getTotalCountOrder() + "笔)");
        CommonLinerRecyclerView listview = (CommonLinerRecyclerView)holder.getView(R.id.listview);
        // A null or empty group list hides the nested list. A non-empty list makes it visible again,
        // so a recycled row that was hidden once is shown when its new item has groups.
        if (item.getGroupList() == null || item.getGroupList().isEmpty()) {
            listview.setVisibility(View.GONE);
        } else {
            listview.setVisibility(View.VISIBLE);
            // Nested scrolling is turned off so the inner list does not scroll by itself inside
            // the outer list.
            listview.setNestedScrollingEnabled(false);
            // A fresh adapter is built on each bind over this item's own group list, so inner
            // positions match indexes into that list.
            itemAdapter = new TransItemAdapter(context, item.getGroupList(), R.layout.item_trans_collect_view_2);
            listview.setAdapter(itemAdapter);
            itemAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View itemView, int viewType, int layoutPosition) {
                    // The inner adapter's layoutPosition indexes item.getGroupList(). Because the
                    // item bound here is captured, the callback gets the right group even after
                    // the row is recycled.
                    listener.onItemClick(item.getTitle(), item.getGroupList().get(layoutPosition));
                }
            });
        }
    }

    /**
     * The screen implements this to react to a product tapped inside a group; it receives the
     * group title and the tapped product bean.
     */
    public interface OnGroupItemClickListener {
        void onItemClick(String title, TransCollectInfo.DataBean.AgentGroupBean.GroupListBeanX bean);
    }
}
