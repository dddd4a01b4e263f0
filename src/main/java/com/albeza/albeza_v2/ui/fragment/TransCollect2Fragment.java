/*
 * Shows a transaction summary as one flat list holding two sections, product totals and agent
 * totals, each headed by a title row. A pull to refresh or filterByScope asks TransPresenter for
 * the summary. The presenter answers through showTransCollect, which rebuilds the shared items
 * list with buildItems and pushes it into the adapter. Tapping a non-title row turns it into an
 * AgentProfile and posts it on AppBus, so other screens can react to the chosen product group or
 * agent.
 */
package com.albeza.albeza_v2.ui.fragment;

import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib._recadapter.CommonLinerRecyclerView;
import com.albeza.common.lib.mvp.presenter.InjectPresenter;
import com.albeza.common.lib.mvp.presenter.PresenterBinding;
import com.albeza.common.lib.mvp.ui.BaseFragment;
import com.albeza.common.lib.utils.NumberUtils2;
import com.albeza.common.lib.view._tab.listener.AppBus;
import com.albeza.albeza_v2.adapter.TransCollectChildAdapter;
import com.albeza.albeza_v2.bean.TransCollectInfo;
import com.albeza.albeza_v2.bean.TransDetailInfo;
import com.albeza.albeza_v2.i.AgentProfile;
import com.albeza.albeza_v2.mvp.trans.TransPresenter;
import com.albeza.albeza_v2.mvp.trans.TransView;
import com.albeza.albeza_v2_sqb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.byteam.superadapter.IMulItemViewType;
import org.byteam.superadapter.OnItemClickListener;

@PresenterBinding(presenter = {TransPresenter.class})
@Route(path = "/transQuery/TransCollect2")
public class TransCollect2Fragment extends BaseFragment implements TransView, OnItemClickListener {

    @InjectPresenter
    private TransPresenter presenter;

    @BindView(R.id.listview)
    CommonLinerRecyclerView listView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private TransCollectChildAdapter adapter;
    // Decides between the two row layouts. A row with a title is a section header, and a row
    // without one is a data row.
    private IMulItemViewType<TransCollectInfo.DataBean.AgentGroupBean.GroupListBeanX> viewTypes;

    // The same list is passed to the adapter and is also filled by buildItems, so it always holds
    // the rows currently shown.
    private List<TransCollectInfo.DataBean.AgentGroupBean.GroupListBeanX> items = new ArrayList<>();

    // Stored by filterByScope and reused by pull to refresh.
    private String queryScope = "ALL";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_trans_query;
    }

    @Override
    public void showTransCollect(TransCollectInfo.DataBean dataBean) {
        // Nothing is drawn unless both groups are present, because buildItems reads totals from
        // both groups without null checks.
        if (dataBean.getProductGroup() == null || dataBean.getAgentGroup() == null) return;
        // 拼装数据
        items.clear();
        adapter.clear();
        List<TransCollectInfo.DataBean.AgentGroupBean.GroupListBeanX> groupLs = buildItems(dataBean);
        adapter.replaceAll(groupLs);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void initView() {
        // The adapter needs these two view types to tell header rows from data rows when it
        // inflates each item.
        viewTypes = new IMulItemViewType<TransCollectInfo.DataBean.AgentGroupBean.GroupListBeanX>() {
            @Override
            public int getViewTypeCount() {
                return 2;
            }

            @Override
            public int getItemViewType(int position, TransCollectInfo.DataBean.AgentGroupBean.GroupListBeanX child) {
                // Example: the header built with the title "产品汇总" gets type 0 and layout
                // item_trans_collect_view_1, while a product row with no title gets type 1 and
                // layout item_trans_collect_view_2.
                if (!TextUtils.isEmpty(child.getTitle())) {
                    return 0;
                } else {
                    return 1;
                }
            }

            @Override
            public int getLayoutId(int viewType) {
                if (viewType == 0) return R.layout.item_trans_collect_view_1;
                return R.layout.item_trans_collect_view_2;
            }
        };
        adapter = new TransCollectChildAdapter(context, items, viewTypes);
        listView.setAdapter(adapter);

        refreshLayout.autoRefresh();
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The list is emptied before the query so the next showTransCollect starts from no
                // rows.
                items.clear();
                // Refresh keeps the scope chosen by filterByScope.
                presenter.queryTransCollect(queryScope);
                // This ends the refresh animation after a fixed 1000 ms, whether or not the
                // presenter has answered by then.
                refreshLayout.finishRefresh(1000);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load more is disabled above, so this only closes the footer if it is ever
                // triggered.
                refreshLayout.finishLoadMore(1000);
            }
        });

        adapter.setOnItemClickListener(this);
    }

    // Stores the scope first so that a later pull to refresh repeats the same query instead of
    // going back to "ALL".
    public void filterByScope(String queryScope) {
        this.queryScope = queryScope;
        presenter.queryTransCollect(this.queryScope);
    }

    // Appends rows to items in a fixed order: the product header with its total count and
    // two-decimal amount, one row per product group tagged with type "1", then the agent header
    // with its totals, then the agent rows exactly as they arrive. Example: two products and three
    // agents give 1 + 2 + 1 + 3 = 7 rows.
    public List<TransCollectInfo.DataBean.AgentGroupBean.GroupListBeanX> buildItems(TransCollectInfo.DataBean transCollect) {
        // 产品汇总
        TransCollectInfo.DataBean.AgentGroupBean.GroupListBeanX productSumTitle = new TransCollectInfo.DataBean.AgentGroupBean.GroupListBeanX();
        productSumTitle.setTitle("产品汇总");
        productSumTitle.setTotalCountOrder(transCollect.getProductGroup().getTotalCountOrder());
        productSumTitle.setTotalSumOrderAmount(NumberUtils2.formatTwoDecimals(transCollect.getProductGroup().getTotalSumOrderAmount()));
        items.add(productSumTitle);
        for (TransCollectInfo.DataBean.ProductGroupBean.GroupListBean gb : transCollect.getProductGroup().getGroupList()) {
            items.add(new TransCollectInfo.DataBean.AgentGroupBean.GroupListBeanX(gb.getName(), NumberUtils2.formatTwoDecimals(gb.getSumOrderAmount()), gb.getCountOrder(), gb.getKey(), "1", gb.getEntryTeam()));
        }
        // 代理商汇总
        TransCollectInfo.DataBean.AgentGroupBean.GroupListBeanX agentSumTitle = new TransCollectInfo.DataBean.AgentGroupBean.GroupListBeanX();
        agentSumTitle.setTitle("代理商汇总");
        agentSumTitle.setTotalCountOrder(transCollect.getAgentGroup().getTotalCountOrder());
        agentSumTitle.setTotalSumOrderAmount(NumberUtils2.formatTwoDecimals(transCollect.getAgentGroup().getTotalSumOrderAmount()));
        items.add(agentSumTitle);

        // Agent rows are added unchanged, so their type and key come as sent and are not set here.
        items.addAll(transCollect.getAgentGroup().getGroupList());
        return items;
    }

    @Override
    public void onItemClick(View view, int viewType, int position) {
        TransCollectInfo.DataBean.AgentGroupBean.GroupListBeanX child = (TransCollectInfo.DataBean.AgentGroupBean.GroupListBeanX) adapter.getItem(position);
        if (child == null) return;
        // Header rows carry a title and are not clickable targets, so they stop here.
        if (!TextUtils.isEmpty(child.getTitle())) return;

        AgentProfile agent = new AgentProfile();
        // For a product row (type "1"), an empty key becomes the team id "other". A key with no
        // entryTeam becomes the team id. Otherwise only entryTeam is set. For type "2" the key is
        // sent as the agent number. Any other type sends a profile that carries only the name.
        switch (child.getType()) {
            case "1":
                // 没有团队号
                if (TextUtils.isEmpty(child.getKey())) {
                    agent.setTeamId("other");
                } else {
                    if (TextUtils.isEmpty(child.getEntryTeam())) {
                        agent.setTeamId(child.getKey());
                    } else {
                        agent.setEntryTeam(child.getEntryTeam());
                    }
                }
                break;
            case "2":
                agent.setAgentNo(child.getKey());
                break;
            default:
                break;
        }
        agent.setName(child.getName());
        // Listeners on the bus get the profile and decide how to filter by it. This fragment does
        // not handle the click any further.
        AppBus.getInstance().post(agent);
    }

    // This screen shows only the summary, so detail results are ignored here.
    @Override
    public void showTransDetail(TransDetailInfo.DataBean transDetail) {

    }
}
