/*
 * Lets the user pick an agent from a paged, searchable list and returns it to the caller.
 * Pull-to-refresh and load-more set the page number and call loadAgents, which uses one of two
 * presenters depending on the "isThreeData" extra. Both presenters report through
 * onAgentListLoaded, which replaces the list on page 1 and appends on later pages. Tapping a row
 * ends the activity with RESULT_OK and the agent's number, name and node as extras.
 */
package com.albeza.albeza_v2.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.widget.SearchView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.mvp.presenter.InjectPresenter;
import com.albeza.common.lib.mvp.presenter.PresenterBinding;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.albeza_v2.adapter.AgentInfoAdapter;
import com.albeza.albeza_v2.agent.AgentListPresenter;
import com.albeza.albeza_v2.agent.AgentListView;
import com.albeza.albeza_v2.bean.AgentInfo;
import com.albeza.albeza_v2.util.StatusLayoutHelper;
import com.albeza.albeza_v2_sqb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import java.util.List;

/**
 * 选择代理商：返回所选代理商的 agentNo、agentName、agentNode
 */
@PresenterBinding(presenter = {AgentListPresenter.class, com.albeza.albeza_v2.k.performance.AgentListPresenter.class})
@Route(path = "/agent/ListAgentInfoAct")
public class ListAgentInfoAct extends BaseMvpActivity<AgentListPresenter> implements AgentListView {

    @BindView(R.id.sv_searchview)
    SearchView sv_searchview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.lv_content)
    ListView lv_content;

    // A second agent-list presenter, used instead of the default one when the caller sets
    // "isThreeData".
    @InjectPresenter
    com.albeza.albeza_v2.k.performance.AgentListPresenter threeDataPresenter;

    private AgentInfoAdapter adapter;
    private StatusLayoutManager statusView;
    // The current search text. Every page request uses it until a new search is submitted.
    private String keyword = "";
    // Pages are 1-based: page 1 replaces the list, and higher pages append to it.
    private int pageIndex = 1;
    private int pageSize = 10;

    @Override
    protected int getContentView() {
        return R.layout.activity_list_agent_info;
    }

    @Override
    protected String setTitle() {
        return "选择代理商";
    }

    @Override
    protected void initView() {
        // The status layout wraps the list so that an empty first page can show an empty view
        // instead of a blank list.
        statusView = StatusLayoutHelper.createDefaultStatusLayout(lv_content);
        // The adapter starts with no data; the first autoRefresh fills it.
        adapter = new AgentInfoAdapter(mContext, null, R.layout.item_agentinfo);
        lv_content.setAdapter(adapter);
        sv_searchview.setQueryHint("请搜索代理商名称/编号");
        sv_searchview.setIconifiedByDefault(false);
        sv_searchview.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // A submitted search stores the keyword and triggers a refresh, which restarts at
                // page 1 with the new filter.
                keyword = query;
                sv_searchview.clearFocus();
                refreshLayout.autoRefresh();
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Typing alone does not search; only submit does.
                return false;
            }
        });
    }

    @Override
    protected void eventOnClick() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always goes back to page 1, so the response replaces the current rows.
                pageIndex = 1;
                loadAgents();
                // The spinner closes after a fixed 1000 ms, not when the response arrives.
                refreshLayout.finishRefresh(1000);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more moves to the next page. For example, after pages 1 and 2 have loaded,
                // this requests page 3, and its rows are appended.
                pageIndex += 1;
                loadAgents();
                refreshLayout.finishLoadMore(1000);
            }
        });

        lv_content.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item comes from the adapter, so the position matches what the user tapped.
                AgentInfo agentInfo = (AgentInfo) parent.getAdapter().getItem(position);
                Intent intent = new Intent();
                intent.putExtra("agentNo", agentInfo.getAgentNo());
                intent.putExtra("agentName", agentInfo.getAgentName());
                intent.putExtra("agentNode", agentInfo.getAgentNode());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    /** The three-data screens (isThreeData) pick from the agents below in the data's search. */
    private void loadAgents() {
        // A missing Bundle counts as false, so the default presenter is used.
        if (bundle != null && bundle.getBoolean("isThreeData")) {
            threeDataPresenter.loadAgents(pageIndex, pageSize, keyword);
        } else {
            getPresenter().loadAgentList(pageIndex, pageSize, keyword, "");
        }
    }

    @Override
    protected void initData() {
        refreshLayout.autoRefresh();
    }

    @Override
    public void onAgentListLoaded(List<AgentInfo> agents) {
        // Appended pages leave the status layout as it was, so the empty view can only come from
        // page 1.
        if (pageIndex > 1) {
            adapter.addAll(agents);
            return;
        }
        adapter.replaceAll(agents);
        if (agents.isEmpty()) {
            statusView.showEmptyLayout();
        } else {
            statusView.showSuccessLayout();
        }
    }
}
