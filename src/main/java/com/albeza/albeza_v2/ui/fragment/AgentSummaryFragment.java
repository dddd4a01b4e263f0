/*
 * Shows a paged list of agent summaries with pull-to-refresh and load-more. The page and savedPage
 * fields are shared by the two listener callbacks and by showAgentSummary. A refresh requests page
 * 1, and load-more requests the next page or repeats one that came back empty. showAgentSummary
 * replaces or appends rows and switches between the empty and content states.
 */
package com.albeza.albeza_v2.ui.fragment;

import butterknife.BindView;

import com.albeza.common.lib._recadapter.CommonLinerRecyclerView;
import com.albeza.common.lib.mvp.presenter.InjectPresenter;
import com.albeza.common.lib.mvp.presenter.PresenterBinding;
import com.albeza.common.lib.mvp.ui.BaseFragment;
import com.albeza.albeza_v2.adapter.AgentSummaryAdapter;
import com.albeza.albeza_v2.bean.AgentSummaryInfo;
import com.albeza.albeza_v2.ui.merchant.AgentSummaryPresenter;
import com.albeza.albeza_v2.ui.merchant.AgentSummaryView;
import com.albeza.albeza_v2.util.StatusLayoutHelper;
import com.albeza.albeza_v2_sqb.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import java.util.List;

@PresenterBinding(presenter = AgentSummaryPresenter.class)
public class AgentSummaryFragment extends BaseFragment implements AgentSummaryView {

    /**
     * Every load is sent through this injected presenter instead of getPresenter.
     */
    @InjectPresenter
    private AgentSummaryPresenter presenter;

    @BindView(R.id.lv_agentRecord)
    CommonLinerRecyclerView lv_agentRecord; //代理商集合

    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    /**
     * The 1-based page of the most recent request.
     */
    private int page = 1;
    private int offset;
    private int pageSize = 10;
    /**
     * Holds -1 after a response with data; after an empty response it holds that page, so the next
     * load-more asks for it again.
     */
    private int savedPage = -1;

    private AgentSummaryAdapter adapter;
    private StatusLayoutManager stateHelper;

    public static AgentSummaryFragment newInstance() {
        AgentSummaryFragment temp = new AgentSummaryFragment();
        return temp;
    }


    @Override
    protected void initView() {
        // Wraps the recycler view so it can switch between an empty layout and the content.
        stateHelper = StatusLayoutHelper.createDefaultStatusLayout(lv_agentRecord);
        // The adapter is attached to the list only once a page-1 response brings data.
        adapter = new AgentSummaryAdapter(context,null, R.layout.item_agentsummary);

        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // For example, after page 2 has data savedPage is -1, so page becomes 3. If page 3
                // comes back empty, savedPage is 3 and the next pull asks for page 3 again instead
                // of 4.
                if (savedPage == -1) {
                    page++;
                } else {
                    page = savedPage; //失败之后 页码还原
                }
                presenter.loadAgentSummary(page, pageSize);
                refreshLayout.finishLoadMore(1000);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always restarts at page 1; savedPage keeps its old value until the
                // response arrives.
                page = 1;
                presenter.loadAgentSummary(page, pageSize);
                refreshLayout.finishRefresh(1000);
            }
        });

    }

    @Override
    protected void finishRefresh() {
        super.finishRefresh();
        // Starts the first load through the refresh listener after 500 ms.
        refreshLayout.autoRefresh(500);
    }



    @Override
    public void showAgentSummary(List<AgentSummaryInfo.DataBean> data) {
        // A null list and an empty list are handled the same way.
        if (data == null || data.isEmpty()) {
            savedPage = page;
            // An empty first page shows the full empty state. An empty later page keeps the rows
            // already loaded and passes the adapter to StatusLayoutHelper.setEmptyAdapterView.
            if (page == 1) {
                stateHelper.showEmptyLayout();
            } else {
                StatusLayoutHelper.setEmptyAdapterView(adapter);
            }
        } else {
            stateHelper.showSuccessLayout();
            savedPage = -1;
            // Page 1 replaces the rows and attaches the adapter again, which also covers the first
            // load where it was never attached; later pages append.
            if (page == 1) {
                adapter.replaceAll(data);
                lv_agentRecord.setAdapter(adapter);
            } else {
                adapter.addAll(data);
            }
        }
    }



    @Override
    public int getLayoutId() {
        return R.layout.fragment_agentsummary;
    }
}
