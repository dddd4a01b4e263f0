/*
 * Shows a paged list of achievement records for one agent and team, queried with the "month" key,
 * with pull-down to reload and pull-up to load more. Each pull sets pageNo and calls the
 * presenter, which replies through showAchievementPage or showError. Those two methods keep pageNo
 * and lastPage consistent for the next pull. A bus event replaces the agent and team and starts a
 * fresh reload, and a floating button, shown only once the list has scrolled, jumps back to the
 * first row.
 */
package com.albeza.albeza_v2.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import butterknife.BindView;

import com.squareup.otto.Subscribe;

import com.albeza.common.lib.mvp.presenter.PresenterBinding;
import com.albeza.common.lib.mvp.ui.BaseFragment;
import com.albeza.common.lib.utils.CommonUtils;
import com.albeza.albeza_v2.adapter.DayAchievementAdapter;
import com.albeza.albeza_v2.api.UserSession;
import com.albeza.albeza_v2.bean.AchievementDetailInfo;
import com.albeza.albeza_v2.i.QueryAgentScopeEvent;
import com.albeza.albeza_v2.k.performance.AchievementPagePresenter;
import com.albeza.albeza_v2.k.performance.AchievementPageView;
import com.albeza.albeza_v2_sqb.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@PresenterBinding(presenter = {AchievementPagePresenter.class})
public class MonthThreeDatasDetailFragment extends BaseFragment<AchievementPagePresenter> implements AchievementPageView {
    private static final String MONTH_KEY = "month";
    @BindView(R.id.lv_incomelist)
    ListView lv_incomelist;
    @BindView(R.id.go_up)
    FloatingActionButton go_up;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private DayAchievementAdapter adapter;
    private View emptyView;
    private Map<String, Object> queryParams = new HashMap<String, Object>();
    private String teamId = "";
    // Default only; initView replaces it from the fragment arguments.
    private String agentNo = UserSession.getInstance().getAgentNo();
    // -1 while the last response had rows; otherwise the page number that came back empty, which
    // the next load-more retries.
    private int lastPage = -1;
    private int pageNo = 1;
    private int pageSize = 10;

    // These keys must match the ones initView reads; a missing agentNo falls back to the session's
    // agent number.
    public static MonthThreeDatasDetailFragment newInstance(String teamId, String agentNo) {
        Bundle args = new Bundle();
        args.putString("team_id", teamId);
        args.putString("agentNo", agentNo);
        MonthThreeDatasDetailFragment fragment = new MonthThreeDatasDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void scrollToTop(View view) {
        lv_incomelist.setSelection(0);
    }

    private void loadPage() {
        getPresenter().loadAchievementPage(pageNo, pageSize, agentNo, teamId, MONTH_KEY);
    }

    private void initListeners() {
        go_up.setOnClickListener(view -> scrollToTop(view));
        lv_incomelist.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Hides the button while the first row is at the top and shows it otherwise.
                if (firstVisibleItem == 0) {
                    go_up.setVisibility(View.GONE);
                } else {
                    go_up.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void showAchievementPage(List<AchievementDetailInfo.DataBean> dataList) {
        CommonUtils.finishRefreshOrLoad(refreshLayout);
        if (CommonUtils.isListEmpty(dataList)) {
            // For example, if page 3 returns nothing, lastPage becomes 3 and the next pull-up asks
            // for page 3 again rather than 4.
            lastPage = pageNo;
            if (pageNo == 1) {
                adapter.replaceAll(new ArrayList<AchievementDetailInfo.DataBean>());
            }
            // Removing before adding keeps repeated empty responses from stacking several copies
            // of the footer.
            lv_incomelist.removeFooterView(emptyView);
            lv_incomelist.addFooterView(emptyView);
        } else {
            lastPage = -1;
            lv_incomelist.removeFooterView(emptyView);
            // Page 1 replaces the rows; later pages append to them.
            if (pageNo == 1) {
                adapter.replaceAll(dataList);
                lv_incomelist.setAdapter(adapter);
            } else {
                adapter.addAll(dataList);
            }
        }
    }

    @Override
    protected void initView() {
        Bundle args = getArguments();
        // Expects the arguments set by newInstance.
        teamId = args.getString("team_id", "");
        agentNo = args.getString("agentNo", UserSession.getInstance().getAgentNo());
        emptyView = LayoutInflater.from(context).inflate(R.layout.layout_nodata, null);
        adapter = new DayAchievementAdapter(context, "month");
        lv_incomelist.setAdapter(adapter);
        initListeners();
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshLoadmoreListener(new com.scwang.smartrefresh.layout.api.OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshlayout) {
                //上拉加载
                //当前是有数据的
                if (lastPage == -1) {
                    // After a page with rows, move on to the next page.
                    pageNo++;
                } else {
                    // After an empty page, request that same page again.
                    pageNo = lastPage;
                }
                loadPage();
            }

            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshlayout) {
                //下拉刷新
                pageNo = 1;
                // Reloading restarts paging at page 1.
                loadPage();
            }
        });
        refreshLayout.autoRefresh();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dimension;
    }

    @Subscribe
    public void onTeamSwitchEvent(QueryAgentScopeEvent data) {
        // A null event is ignored and the current scope is kept.
        if (data == null) {
            return;
        }
        agentNo = data.getAgentNo();
        teamId = data.getTeamId();
        // autoRefresh goes through onRefresh, so the new scope is loaded from page 1.
        refreshLayout.autoRefresh();
    }

    @Override
    public void showError(String err) {
        super.showError(err);
        CommonUtils.finishRefreshOrLoad(refreshLayout);
        // Rolls back a failed load-more: if page 4 fails after page 3 succeeded, pageNo returns to
        // 3 so the next pull-up asks for page 4 again. After an empty page, pageNo already equals
        // lastPage and stays unchanged.
        if (lastPage == -1 && pageNo > 1) {
            pageNo--;
        }
    }
}
