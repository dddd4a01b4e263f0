/*
 * Requests one page of agents, filtered by keyword and agent type, through AgentInfoPagePresenter.
 * The list goes to onAgentListLoaded and any failure message goes to showError. Unlike the
 * add-agent flow, no loading indicator is shown.
 */
package com.albeza.albeza_v2.agent;

import com.albeza.common.lib.mvp.presenter.BasePresenter;
import com.albeza.albeza_v2.bean.AgentInfo;
import com.albeza.albeza_v2.callback.ViewCallbacks;
import com.albeza.albeza_v2.presenter.agent.AgentInfoPagePresenter;
import com.albeza.albeza_v2.presenter.base.Callbacks;

import java.util.List;

public class AgentListPresenter extends BasePresenter<AgentListView> implements ViewCallbacks.AgentListCallback {


    @Override
    public void loadAgentList(int pageNo, int pageSize, String keyword, String agentType) {
        if(!isViewAttached()) return;

        // The request is tagged with its own simple class name and is not kept in a field, so each
        // call builds a fresh one.
        new AgentInfoPagePresenter(AgentInfoPagePresenter.class.getSimpleName(), view)
                .listAgentInfo(pageNo, pageSize, keyword, agentType, new Callbacks.ResultCallback<List<AgentInfo>>() {
                    @Override
                    public void onFailure(String tag, String msg) {
                        view.showError(msg);
                    }

                    @Override
                    public void onSuccess(String tag, List<AgentInfo> result) {
                        view.onAgentListLoaded(result);
                    }
                });

    }
}
