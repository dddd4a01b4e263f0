/*
 * Loads an agent's team groups through the presenter package's AgentTeamsPresenter and shows them
 * on AgentTeamsView, with a loading indicator that both callbacks hide.
 */
package com.albeza.albeza_v2.agent;

import com.albeza.common.lib.mvp.presenter.BasePresenter;
import com.albeza.albeza_v2.bean.AgentTeamsInfo;
import com.albeza.albeza_v2.callback.ViewCallbacks.AgentTeamsContract;
import com.albeza.albeza_v2.presenter.base.Callbacks;

import java.util.List;

/**
 * Description：代理商分组
 */
public final class AgentTeamsPresenter extends BasePresenter<AgentTeamsView> implements AgentTeamsContract {

    /**
     * The agent number goes to the request without an emptiness check.
     */
    @Override
    public void loadAgentTeams(String agentNo) {
        if (!isViewAttached()) return;

        view.showLoading();
        // The request object is created inline and kept in no field; it is tagged with the
        // delegate's simple class name, which matches this class's own simple name.
        new com.albeza.albeza_v2.presenter.agent.AgentTeamsPresenter(com.albeza.albeza_v2.presenter.agent.AgentTeamsPresenter.class.getSimpleName(), view).getAgentTeams(agentNo, new Callbacks.ResultCallback<List<AgentTeamsInfo>>() {
            @Override
            public void onSuccess(String tag, List<AgentTeamsInfo> response) {
                view.hideLoading();
                view.showAgentTeams(response);
            }

            @Override
            public void onFailure(String tag, String message) {
                view.hideLoading();
                view.showError(message);
            }
        });
    }
}
