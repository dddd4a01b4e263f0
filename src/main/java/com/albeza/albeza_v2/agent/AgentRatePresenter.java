/*
 * Loads an agent's rate list: a null or empty agent number is reported as an error, otherwise
 * AgentRateListPresenter is asked for the list and the result reaches AgentRateView.
 */
package com.albeza.albeza_v2.agent;

import android.text.TextUtils;

import com.albeza.common.lib.mvp.presenter.BasePresenter;
import com.albeza.albeza_v2.bean.AgentRateInfo;
import com.albeza.albeza_v2.callback.ViewCallbacks.AgentRateContract;
import com.albeza.albeza_v2.presenter.agent.AgentRateListPresenter;
import com.albeza.albeza_v2.presenter.base.Callbacks;

import java.util.List;

/**
 * Description：代理商费率信息
 */
public class AgentRatePresenter extends BasePresenter<AgentRateView> implements AgentRateContract {

    /**
     * A fresh request object is assigned on each loadAgentRates call.
     */
    private AgentRateListPresenter request;

    @Override
    public void loadAgentRates(String agentNo) {
        if (!isViewAttached()) return;
        if (TextUtils.isEmpty(agentNo)) {
            view.showError("代理商编号为空");
            return;
        }

        request = new AgentRateListPresenter(view);
        // Success hands the list over unchanged and failure shows the callback's message; no
        // loading indicator is used.
        request.getAgentRateList(agentNo, new Callbacks.ResultCallback<List<AgentRateInfo>>() {
            @Override
            public void onSuccess(String tag, List<AgentRateInfo> response) {
                view.showAgentRates(response);
            }

            @Override
            public void onFailure(String tag, String message) {
                view.showError(message);
            }
        });
    }
}
