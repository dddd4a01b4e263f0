/*
 * Searches agents page by page: loadAgents checks for an attached view, shows loading, and passes
 * the page number, page size and keyword to AgentSearchPresenter. Both outcomes hide loading
 * first, then deliver the agent list to onAgentListLoaded or the message to showError.
 */
package com.albeza.albeza_v2.k.performance;

import com.albeza.common.lib.mvp.presenter.BasePresenter;
import com.albeza.albeza_v2.bean.AgentInfo;
import com.albeza.albeza_v2.callback.ViewCallbacks;
import com.albeza.albeza_v2.agent.AgentListView;
import com.albeza.albeza_v2.presenter.base.Callbacks;
import com.albeza.albeza_v2.presenter.data.AgentSearchPresenter;

import java.util.List;

/**
 * Its view type, AgentListView, comes from the agent package rather than from this one.
 */
public class AgentListPresenter extends BasePresenter<AgentListView>
        implements ViewCallbacks.AgentListActions {

    private AgentSearchPresenter agentTask;

    @Override
    public void loadAgents(int pageNo, int pageSize, String keyword) {
        if (!isViewAttached())return;
        view.showLoading();
        agentTask = new AgentSearchPresenter(AgentSearchPresenter.class.getSimpleName(), view);
        agentTask.onResult(pageNo, pageSize, keyword, new Callbacks.ResultCallback<List<AgentInfo>>() {
            @Override
            public void onFailure(String tag, String message) {
                view.hideLoading();
                view.showError(message);
            }
            @Override
            public void onSuccess(String tag, List<AgentInfo> agents) {
                view.hideLoading();
                view.onAgentListLoaded(agents);
            }
        });
    }
}
