/*
 * Fetches an agent's quota list through AgentQuotaListPresenter after rejecting a null or empty
 * agent number, and forwards the list or the error message to AgentQuotaView.
 */
package com.albeza.albeza_v2.agent;

import android.text.TextUtils;

import com.albeza.common.lib.mvp.presenter.BasePresenter;
import com.albeza.albeza_v2.bean.AgentQuotaInfo;
import com.albeza.albeza_v2.callback.ViewCallbacks.AgentQuotaContract;
import com.albeza.albeza_v2.presenter.agent.AgentQuotaListPresenter;
import com.albeza.albeza_v2.presenter.base.Callbacks;

import java.util.List;

/**
 * Description：代理商限额信息
 */
public class AgentQuotaPresenter extends BasePresenter<AgentQuotaView> implements AgentQuotaContract {

    private AgentQuotaListPresenter request;

    @Override
    public void loadAgentQuotas(String agentNo) {
        // Checked before validation, so a detached view gets no error either.
        if (!isViewAttached()) return;
        // For example, agentNo null or "" shows the empty-number error and returns without a
        // request.
        if (TextUtils.isEmpty(agentNo)) {
            view.showError("代理商编号为空");
            return;
        }

        request = new AgentQuotaListPresenter(view);
        // No loading indicator wraps this request.
        request.getAgentQuotaList(agentNo, new Callbacks.ResultCallback<List<AgentQuotaInfo>>() {
            @Override
            public void onSuccess(String tag, List<AgentQuotaInfo> response) {
                view.showAgentQuotas(response);
            }

            @Override
            public void onFailure(String tag, String message) {
                view.showError(message);
            }
        });
    }
}
