/*
 * Shows today's agent summary rows as a paged list fed by TeamSummaryPresenter through the
 * TeamSummaryView callback. Pull-to-refresh and the first auto refresh request page 1, and
 * load-more requests the next page. showTeamSummary then replaces or appends rows according to the
 * page field it shares with those listeners. An empty reply is remembered in emptyPage, so the
 * next load-more asks for that page again.
 */
package com.albeza.albeza_v2.ui.fragment;

import butterknife.BindView;

import com.albeza.common.lib._recadapter.CommonLinerRecyclerView;
import com.albeza.common.lib.mvp.presenter.PresenterBinding;
import com.albeza.common.lib.mvp.presenter.InjectPresenter;
import com.albeza.common.lib.mvp.ui.BaseFragment;
import com.albeza.albeza_v2.adapter.AgentSummaryAdapter;
import com.albeza.albeza_v2.bean.AgentSummaryInfo;
import com.albeza.albeza_v2.ui.merchant.TeamSummaryPresenter;
import com.albeza.albeza_v2.ui.merchant.TeamSummaryView;
import com.albeza.albeza_v2.util.StatusLayoutHelper;
import com.albeza.albeza_v2_sqb.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

@PresenterBinding(presenter = TeamSummaryPresenter.class)
public class AgentTodaySummaryFragment extends BaseFragment implements TeamSummaryView {
    @BindView(R.id.lv_agentRecord)
    CommonLinerRecyclerView lv_agentRecord;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    /**
     * Switches the list area between content and empty states; it is built around the list in
     * initViews.
     */
    private StatusLayoutManager loadState;

    /**
     * page holds the last page requested; showTeamSummary reads it to decide whether to replace
     * the rows or append to them.
     */
    private int page = 1,pageSize = 10;
    private int emptyPage = -1; //用来标记为空时，当前的页码。

    @InjectPresenter
    private  TeamSummaryPresenter presenter;

    private AgentSummaryAdapter adapter;
    private int retryCount;

    public static AgentTodaySummaryFragment newInstance() {
        return new AgentTodaySummaryFragment();
    }

    @Override
    protected void initViews() {
        loadState = StatusLayoutHelper.createDefaultStatusLayout(lv_agentRecord);
        adapter = new AgentSummaryAdapter(mContext,null,R.layout.item_agentsummary);
        adapter.setTodayAgent(true);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        //设置刷新或者加载的监听
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: page 3 comes back empty, so emptyPage becomes 3 and this load-more asks
                // for page 3 again instead of 4; once page 3 returns rows, emptyPage resets to -1
                // and paging moves on to 4.
                if (emptyPage == -1) {
                    page++;
                }else {
                    page = emptyPage;
                }
                presenter.loadTeamSummary(page, pageSize);
                // The indicator closes after a fixed 1000 ms delay, whether or not the presenter
                // has replied.
                refreshLayout.finishLoadMore(1000);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                presenter.loadTeamSummary(page, pageSize);
                refreshLayout.finishRefresh(1000);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Fires onRefresh after 500 ms, which is what loads the first page.
        refreshLayout.autoRefresh(500);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_agentsummary;
    }
    @Override
    public void showTeamSummary(List<AgentSummaryInfo.DataBean> mList) {
        if (mList != null && !mList.isEmpty()){
            loadState.showSuccessLayout();
            emptyPage = -1;
            // Page 1 replaces the rows and re-attaches the adapter; later pages append to what is
            // already loaded.
            if (page == 1) {
                adapter.setData(mList);
                lv_agentRecord.setAdapter(adapter);
            }else {
                adapter.addAll(mList);
            }
        }else {
            emptyPage = page;
            // An empty first page shows the full empty layout, while an empty later page keeps the
            // loaded rows and only passes the adapter to setEmptyAdapterView.
            if (page == 1) {
                loadState.showEmptyLayout();
            }else {
                StatusLayoutHelper.setEmptyAdapterView(adapter);
            }
        }
    }
}
