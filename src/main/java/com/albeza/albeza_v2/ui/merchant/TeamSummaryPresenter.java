/*
 * Loads one page of today's team transaction totals for direct sub-agents through a
 * TodayDirectAgentSummaryModel and shows it on TeamSummaryView. It uses the same bean as
 * AgentSummaryPresenter and, like it, shows no loading indicator.
 */
package com.albeza.albeza_v2.ui.merchant;

import com.albeza.common.lib.mvp.presenter.BasePresenter;
import com.albeza.albeza_v2.bean.AgentSummaryInfo;
import com.albeza.albeza_v2.callback.ViewCallbacks;
import com.albeza.albeza_v2.merchant.TodayDirectAgentSummaryModel;
import com.albeza.albeza_v2.presenter.base.Callbacks;

import java.util.List;

/**
 * 查询下级代理商当日团队总交易
 */

public class TeamSummaryPresenter extends BasePresenter<TeamSummaryView> implements
        ViewCallbacks.TeamSummaryPresenterApi {
    private TodayDirectAgentSummaryModel request;

    @Override
    public void loadTeamSummary(int page, int size) {
        if (!isViewAttached()) {
            return;
        }

        request = new TodayDirectAgentSummaryModel(view);

        // page and size go to the model unchanged, and the returned list is handed to the view
        // without checks.
        request.onResult(page, size, new Callbacks.ResultCallback<List<AgentSummaryInfo.DataBean>>() {
            @Override
            public void onFailure(String tag, String message) {
                view.showError(message);
            }

            @Override
            public void onSuccess(String tag, List<AgentSummaryInfo.DataBean> data) {
                view.showTeamSummary(data);
            }
        });
    }
}
