/*
 * Shows a paged list of one team's daily achievement records and loads each page through the bound
 * presenter. initData reads the team and agent from the arguments, wires the adapter and the
 * refresh layout, then calls autoRefresh. A refresh resets to page 1 and a load-more moves to the
 * next page; both go through loadData. The presenter answers through showAchievementPage or
 * showError, which stop the spinner and set retryPage so that a failed or empty page is asked for
 * again on the next load-more. A filter event from the event bus swaps the agent and team and
 * reloads.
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
import com.scwang.smartrefresh.layout.api.OnRefreshLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 团队详情 日数据明细
 */
@PresenterBinding(presenter = AchievementPagePresenter.class)
public class DayThreeDatasDetailFragment extends BaseFragment<AchievementPagePresenter> implements AchievementPageView {

    private static final String DAY_TYPE = "day";
    private DayAchievementAdapter adapter;
    @BindView(R.id.lv_incomelist)
    ListView lv_incomelist;
    private Map<String, Object> params = new HashMap<>();
    private String teamId = "";
    /**
     * Session agent as a default; initData overwrites it with the argument, which itself falls
     * back to the same session value.
     */
    private String agentNo = UserSession.getInstance().getAgentNo();
    /**
     * -1 means the last page came back with data; any other value is the page to request again on
     * the next load-more.
     */
    private int retryPage = -1;
    private int page = 1;
    private int pageSize = 10;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private View footerView;
    @BindView(R.id.go_up)
    FloatingActionButton go_up;

    /**
     * The bundle keys must match the ones read in initData.
     */
    public static DayThreeDatasDetailFragment newInstance(String teamId, String agentNo) {
        Bundle bundle = new Bundle();
        bundle.putString("team_id", teamId);
        bundle.putString("agentNo", agentNo);
        DayThreeDatasDetailFragment fragment = new DayThreeDatasDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void scrollToTop(View v) {
        lv_incomelist.setSelection(0);// 滚动到顶部
    }

    private void loadData() {
        getPresenter().loadAchievementPage(page,pageSize, agentNo,teamId,DAY_TYPE);
    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        // Expects the arguments set by newInstance.
        teamId = bundle.getString("team_id","");
        agentNo = bundle.getString("agentNo", UserSession.getInstance().getAgentNo());
        // Inflated once so the same footer instance can be removed and re-added as pages come back
        // empty or not.
        footerView = LayoutInflater.from(mContext).inflate(R.layout.layout_nodata,null);
        adapter = new DayAchievementAdapter(mContext,"day");
        lv_incomelist.setAdapter(adapter);
        initListeners();
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Only page is reset here; retryPage is cleared only when a page returns data.
                page = 1;
                loadData();
            }

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Example: page 2 fails, so retryPage is 2; the next load-more sets page back to 2
                // instead of moving to 3.
                if (retryPage == -1) {
                    page++;
                } else {
                    page = retryPage;
                }
                loadData();
            }
        });
        // Starts the first load through onRefresh above, so page is 1.
        refreshLayout.autoRefresh();
    }

    private void initListeners() {
        go_up.setOnClickListener(view -> scrollToTop(view));

        lv_incomelist.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The back-to-top button is visible only while the first row is scrolled out of
                // view.
                if (firstVisibleItem == 0) {
                    //如果当前可见项第一项为adapter第一项，隐藏回到顶部按钮
                    go_up.setVisibility(View.GONE);
                } else {
                    //如果当前项不是第一项，显示回到顶部按钮
                    go_up.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dimension;
    }

    @Subscribe
    public void onFilterChanged(QueryAgentScopeEvent data) {
        if (data == null) {
            return;
        }
        // The new scope replaces the old one, and autoRefresh reloads it from page 1.
        agentNo = data.getAgentNo();
        teamId = data.getTeamId();
        refreshLayout.autoRefresh();
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        // Ends the refresh or load-more spinner on failure; the failed page is kept for a retry.
        retryPage = page;
        CommonUtils.finishRefreshOrLoad(refreshLayout);
    }

    @Override
    public void showAchievementPage(List<AchievementDetailInfo.DataBean> result) {
        CommonUtils.finishRefreshOrLoad(refreshLayout);
        if (CommonUtils.isListEmpty(result)) {
            // An empty page is kept for the next load-more; only an empty first page clears the
            // rows already shown.
            retryPage = page;
            if (page == 1) {
                adapter.setData(new ArrayList<>());
            }
            // Removing first keeps the footer from being added twice across repeated empty pages.
            lv_incomelist.removeFooterView(footerView);
            lv_incomelist.addFooterView(footerView);
        } else {
            retryPage=-1;
            lv_incomelist.removeFooterView(footerView);
            // The first page replaces the rows and sets the adapter again; later pages append to
            // what is shown.
            if (page == 1) {
                adapter.setData(result);
                lv_incomelist.setAdapter(adapter);
            } else {
                adapter.addAll(result);
            }
        }
    }

}
