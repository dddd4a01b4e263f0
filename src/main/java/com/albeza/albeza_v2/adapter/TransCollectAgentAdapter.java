/*
 * Binds agent groups of transaction totals into outer rows, each with a nested list of the group's
 * entries rendered by TransCollectAdapter. Clicks on a nested entry are passed, together with the
 * outer group's title, to the OnChildClickListener given at construction.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.view.View;

import com.albeza.common.lib._recadapter.CommonLinerRecyclerView;
import com.albeza.common.lib.utils.NumberUtils2;
import com.albeza.albeza_v2.bean.TransCollectInfo;
import com.albeza.albeza_v2_sqb.R;

import java.util.List;

import org.byteam.superadapter.OnItemClickListener;
import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class TransCollectAgentAdapter extends SuperAdapter<TransCollectInfo.DataBean.AgentGroupBean> {

    /**
     * Holds only the adapter made by the latest bind; every non-empty onBind creates a new one for
     * its own row.
     */
    private TransCollectAdapter childAdapter;
    private Context context;
    private OnChildClickListener listener;

    public TransCollectAgentAdapter(Context context, List<TransCollectInfo.DataBean.AgentGroupBean> worksBeans, int layoutId, OnChildClickListener listener) {
        super(context, worksBeans, layoutId);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onBind(SuperViewHolder helper, int viewTyp, int layoutPosition, final TransCollectInfo.DataBean.AgentGroupBean group) {
        helper.setText(R.id.tv_collect_label, group.getTitle());
        // The sum is formatted to two decimals with a 元 suffix, and the count reads e.g. "(共12笔)".
        helper.setText(R.id.tv_sum, NumberUtils2.formatTwoDecimals(group.getTotalSumOrderAmount()) + "元");
        helper.setText(R.id.tv_count, "(共" + group.getTotalCountOrder() + "笔)");
        CommonLinerRecyclerView clr = helper.getView(R.id.listview);
        // An empty group hides the list and returns early; a non-empty group makes the list
        // visible again, since rows are reused.
        if (group.getGroupList() == null || group.getGroupList().isEmpty()) {
            clr.setVisibility(View.GONE);
            return;
        }
        clr.setVisibility(View.VISIBLE);
        clr.setNestedScrollingEnabled(false);
        childAdapter = new TransCollectAdapter(context, group.getGroupList(), R.layout.item_trans_collect_view_2);
        clr.setAdapter(childAdapter);

        // position comes from the inner adapter built on this same getGroupList() list, so it
        // indexes the clicked entry; group is the final parameter captured for this row.
        childAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int viewType, int position) {
                listener.onItemClick(group.getTitle(), group.getGroupList().get(position));
            }
        });

    }

    /**
     * Receives the outer group's title and the clicked inner entry.
     */
    public interface OnChildClickListener {
        void onItemClick(String title, TransCollectInfo.DataBean.AgentGroupBean.GroupListBeanX groupListBeanX);
    }
}
