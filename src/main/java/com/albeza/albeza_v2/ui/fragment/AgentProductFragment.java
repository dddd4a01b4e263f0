/*
 * Lists one agent's products in a ListView under a pull-to-refresh layout. The agent number
 * travels through the arguments to initView, whose refresh listener asks the presenter for
 * products. finishRefresh starts an automatic refresh, and showAgentProducts replaces the
 * adapter's contents with the result.
 */
package com.albeza.albeza_v2.ui.fragment;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;

import com.albeza.common.lib.mvp.presenter.PresenterBinding;
import com.albeza.common.lib.mvp.ui.BaseFragment;
import com.albeza.albeza_v2.adapter.AgentProductAdapter;
import com.albeza.albeza_v2.bean.AgentProductInfo;
import com.albeza.albeza_v2.agent.AgentProductPresenter;
import com.albeza.albeza_v2.agent.AgentProductView;
import com.albeza.albeza_v2_sqb.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

@PresenterBinding(presenter = AgentProductPresenter.class)
public class AgentProductFragment extends BaseFragment<AgentProductPresenter> implements AgentProductView {
    @BindView(R.id.lv_result)
    ListView lv_result;

    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    /**
     * Created with no data in initView, and it gets rows only when showAgentProducts runs.
     */
    private AgentProductAdapter adapter;


    public static AgentProductFragment newInstance(String agent_no) {
        AgentProductFragment temp = new AgentProductFragment();
        Bundle b = new Bundle();
        b.putString("agentNo", agent_no);
        temp.setArguments(b);
        return temp;
    }


    @Override
    protected void initView() {
        // A missing or null agentNo is read as an empty string.
        final String agentNo = bundle.getString("agentNo", "");

        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getPresenter().loadAgentProducts(agentNo);
                // The header closes after 1000 ms, independent of when the product list arrives.
                refreshLayout.finishRefresh(1000);
            }
        });


        // The adapter starts with no data and uses item_children2 for each row.
        adapter = new AgentProductAdapter(context, null, R.layout.item_children2);
        lv_result.setAdapter(adapter);
    }

    @Override
    protected void finishRefresh() {
        super.finishRefresh();
        // autoRefresh runs the onRefresh listener above, and that listener issues the load.
        refreshLayout.autoRefresh();
    }

    @Override
    public void showAgentProducts(List<AgentProductInfo> agentProductInfos) {
        // Setting the same adapter again after replaceAll makes the ListView rebuild its rows from
        // the new list.
        adapter.replaceAll(agentProductInfos);
        lv_result.setAdapter(adapter);
    }



    @Override
    public int getLayoutId() {
        return R.layout.fragment_agentproduct;
    }

}
