/*
 * Asks a DirectAgentSummaryModel for one page of direct sub-agent summaries and hands the list or
 * the error message to the AgentSummaryView. Unlike the login flow, it never calls showLoading or
 * hideLoading.
 */
package com.albeza.albeza_v2.ui.merchant;

import com.albeza.common.lib.mvp.presenter.BasePresenter;
import com.albeza.albeza_v2.bean.AgentSummaryInfo;
import com.albeza.albeza_v2.callback.ViewCallbacks;
import com.albeza.albeza_v2.merchant.DirectAgentSummaryModel;
import com.albeza.albeza_v2.presenter.base.Callbacks;

import java.util.List;

/**
 * 查询直属下级代理商
 */

public class AgentSummaryPresenter extends BasePresenter<AgentSummaryView> implements
        ViewCallbacks.AgentSummaryPresenterApi {
    /**
     * Replaced by a new model on each load, so only the latest request is kept.
     */
    private DirectAgentSummaryModel request;

    @Override
    public void loadAgentSummary(int page, int size) {
        if (!isViewAttached()) {
            return;
        }

        // page and size go to the model unchanged; no range checks are made here.
        request = new DirectAgentSummaryModel(view);
        request.onResult(page, size, new Callbacks.ResultCallback<List<AgentSummaryInfo.DataBean>>() {
            @Override
            public void onSuccess(String tag, List<AgentSummaryInfo.DataBean> data) {
                // The list is passed on as received, without a null or empty check, so the view
                // must handle both.
                view.showAgentSummary(data);
            }

            @Override
            public void onFailure(String tag, String message) {
                view.showError(message);
            }
        });
    }
}
