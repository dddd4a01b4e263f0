/*
 * Lists an agent's profit-share rates and lets the user open an edit screen for one of them.
 * newInstance packs the agent number, a direct-child flag and a parent id into the arguments.
 * initView hands the flag and the parent id to the adapter, sends only the agent number to the
 * presenter on refresh, and routes the adapter's edit clicks to the profit-setting screen.
 * finishRefresh starts an automatic refresh, and showShareRates replaces the list contents.
 */
package com.albeza.albeza_v2.ui.fragment;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;

import com.allen.library.SuperTextView;
import com.albeza.common.lib.mvp.presenter.PresenterBinding;
import com.albeza.common.lib.mvp.ui.BaseFragment;
import com.albeza.albeza_v2.adapter.AgentShareRateAdapter;
import com.albeza.albeza_v2.bean.AgentShareRateInfo;
import com.albeza.albeza_v2.agent.AgentShareRatePresenter;
import com.albeza.albeza_v2.agent.AgentShareRateView;
import com.albeza.albeza_v2_sqb.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

@PresenterBinding(presenter = AgentShareRatePresenter.class)
public class AgentShareReteListFragment extends BaseFragment<AgentShareRatePresenter> implements AgentShareRateView {

    @BindView(R.id.lv_result)
    ListView lv_result;

    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    /**
     * Carries directChild and parentId from the arguments into the rows it builds.
     */
    private AgentShareRateAdapter adapter;


    public static AgentShareReteListFragment newInstance(String agent_no, boolean isdirectchild, String parentId) {
        AgentShareReteListFragment temp = new AgentShareReteListFragment();
        Bundle b = new Bundle();
        b.putString("agentNo", agent_no);
        b.putBoolean("directChild", isdirectchild);
        b.putString("parentId", parentId);
        temp.setArguments(b);
        return temp;
    }

    @Override
    public void showShareRates(List<AgentShareRateInfo> agentShareRateInfos) {
        adapter.replaceAll(agentShareRateInfos);
        lv_result.setAdapter(adapter);
    }

    @Override
    protected void initView() {
        final String agentNo = bundle.getString("agentNo", "");
        final String parentId = bundle.getString("parentId", "");
        // Keys that are absent fall back to "" and false.
        final boolean directChild = bundle.getBoolean("directChild", false);

        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Only agentNo reaches the presenter; parentId and directChild affect the adapter
                // alone.
                getPresenter().loadShareRates(agentNo);
                refreshLayout.finishRefresh(1000);
            }
        });

        adapter = new AgentShareRateAdapter(context, null, R.layout.item_agent_sharerate);
        // Both values are set before any data arrives, so every row is built with them.
        adapter.setDirectChild(directChild);
        adapter.setParentId(parentId);

        lv_result.setAdapter(adapter);
        //编辑分润
        adapter.setClickListener(new AgentShareRateAdapter.OnShareRateClickListener() {
            @Override
            public void onEditClick(SuperTextView superTextView, AgentShareRateInfo item) {
                Bundle b = new Bundle();
                // The clicked AgentShareRateInfo is passed whole as a Serializable extra under
                // "profit_info", and the superTextView argument is not read.
                b.putSerializable("profit_info", item);
                goActivity("/agent/ProfitSetActivity", b);
            }
        });

    }

    @Override
    protected void finishRefresh() {
        super.finishRefresh();
        // Runs the onRefresh listener, which issues the load.
        refreshLayout.autoRefresh();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_agentsharerateinfo;
    }

}
