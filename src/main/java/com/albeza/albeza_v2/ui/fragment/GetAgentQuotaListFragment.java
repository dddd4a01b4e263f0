/*
 * Lists the quotas loaded for one agent number and supports pull-to-refresh only. newInstance
 * stores the number in the arguments, and initView reads it from mBundle and passes it to every
 * refresh request. The presenter's answer arrives in showAgentQuotas, which replaces the whole
 * list. A refresh is triggered each time the page becomes visible.
 */
package com.albeza.albeza_v2.ui.fragment;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;

import com.albeza.common.lib.mvp.presenter.PresenterBinding;
import com.albeza.common.lib.mvp.ui.BaseFragment;
import com.albeza.common.lib.utils.DensityUtils;
import com.albeza.albeza_v2.adapter.AgentQuotaAdapter;
import com.albeza.albeza_v2.agent.AgentQuotaPresenter;
import com.albeza.albeza_v2.agent.AgentQuotaView;
import com.albeza.albeza_v2.bean.AgentQuotaInfo;
import com.albeza.albeza_v2_sqb.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

@PresenterBinding(presenter = {AgentQuotaPresenter.class})
public class GetAgentQuotaListFragment extends BaseFragment<AgentQuotaPresenter>
    implements AgentQuotaView {
    @BindView(R.id.lv_result)
    ListView lv_result;
    private AgentQuotaAdapter agentQuotaAdapter;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_agentproduct;
    }


    // The agent number travels in the fragment arguments under the key "agentNo", so it survives
    // fragment recreation.
    public static GetAgentQuotaListFragment newInstance( String agentNo) {
        GetAgentQuotaListFragment fragment = new GetAgentQuotaListFragment();
        Bundle mBundle = new Bundle();
        mBundle.putString("agentNo", agentNo);
        fragment.setArguments(mBundle);
        return fragment;
    }
    /**
     * 初始化控件
     */
    @Override
    protected void initView() {
        agentQuotaAdapter=new AgentQuotaAdapter(mContext,null,R.layout.item_agentquot);
        // Converts 10 dp to pixels for the current screen density and uses it as the gap between
        // rows.
        lv_result.setDividerHeight(DensityUtils.dp2px(10.0F));
        lv_result.setAdapter(agentQuotaAdapter);
        // A missing key yields "", which is then sent as the agent number.
        String agentNo = mBundle.getString("agentNo","");
        refreshLayout.setEnableRefresh(true);
        // Load-more is off because each response carries the full quota list with no paging.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getPresenter().loadAgentQuotas(agentNo);
                // Stops the refresh indicator after a fixed 1000 ms, not when the response
                // arrives.
                refreshLayout.finishRefresh(1000);
            }
        });

    }
    @Override
    protected void onPageVisible() {
        super.onPageVisible();
        refreshLayout.autoRefresh();
    }
    @Override
    public void showAgentQuotas(List<AgentQuotaInfo> agentQuotaInfoList) {
        // Each response replaces all rows rather than appending.
        agentQuotaAdapter.replaceAll(agentQuotaInfoList);
        lv_result.setAdapter(agentQuotaAdapter);
    }

}
