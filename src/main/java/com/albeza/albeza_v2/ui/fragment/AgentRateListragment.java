/*
 * Lists an agent's rates in a pull-to-refresh ListView. The agent number comes from the arguments,
 * the refresh listener calls loadAgentRates, and finishRefresh starts an automatic refresh.
 * showAgentRates swaps in the returned list.
 */
package com.albeza.albeza_v2.ui.fragment;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;

import com.albeza.common.lib.mvp.presenter.PresenterBinding;
import com.albeza.common.lib.mvp.ui.BaseFragment;
import com.albeza.common.lib.utils.DensityUtils;
import com.albeza.albeza_v2.adapter.AgentRateAdapter;
import com.albeza.albeza_v2.bean.AgentRateInfo;
import com.albeza.albeza_v2.agent.AgentRatePresenter;
import com.albeza.albeza_v2.agent.AgentRateView;
import com.albeza.albeza_v2_sqb.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

@PresenterBinding(presenter = AgentRatePresenter.class)
public class AgentRateListragment extends BaseFragment<AgentRatePresenter> implements AgentRateView {
    @BindView(R.id.lv_result)
    ListView lv_result;

    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    private AgentRateAdapter adapter;


    public static AgentRateListragment newInstance(String agent_no) {
        AgentRateListragment temp = new AgentRateListragment();
        Bundle b = new Bundle();
        b.putString("agentNo", agent_no);
        temp.setArguments(b);
        return temp;
    }


    @Override
    protected void initView() {
        // The adapter is created with no data and uses item_agentrate for each row.
        adapter = new AgentRateAdapter(context,null, R.layout.item_agentrate);
        // Sets a 10 dp gap between rate rows, converted to pixels for the current screen density.
        lv_result.setDividerHeight(DensityUtils.dp2px(10.0F));
        lv_result.setAdapter(adapter);

        // Falls back to an empty string when agentNo is absent or null.
        final String agentNo = bundle.getString("agentNo", "");

        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getPresenter().loadAgentRates(agentNo);
                // The header closes after one second, independent of the response.
                refreshLayout.finishRefresh(1000);
            }
        });

    }

    @Override
    protected void finishRefresh() {
        super.finishRefresh();
        // Triggers the onRefresh listener, which performs the load.
        refreshLayout.autoRefresh();
    }

    @Override
    public void showAgentRates(List<AgentRateInfo> agentRateInfoList) {
        // Setting the adapter again after replaceAll redraws the list from the new data.
        adapter.replaceAll(agentRateInfoList);
        lv_result.setAdapter(adapter);
    }



    @Override
    public int getLayoutId() {
        // The product list layout is used here; it provides the lv_result and refreshLayout ids
        // that this fragment binds.
        return R.layout.fragment_agentproduct;
    }

}
