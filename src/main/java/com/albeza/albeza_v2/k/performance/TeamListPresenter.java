/*
 * Loads the team list without parameters: after the attached-view check it starts
 * ThreeDataTeamPresenter, tagged with its class simple name, and sends the teams to showTeams or
 * the failure message to showError.
 */
package com.albeza.albeza_v2.k.performance;

import com.albeza.common.lib.mvp.presenter.BasePresenter;
import com.albeza.albeza_v2.bean.ThreeDataTeamInfo;
import com.albeza.albeza_v2.callback.ViewCallbacks;
import com.albeza.albeza_v2.presenter.base.Callbacks;
import com.albeza.albeza_v2.presenter.data.ThreeDataTeamPresenter;

import java.util.List;

public class TeamListPresenter extends BasePresenter<TeamListView>
        implements ViewCallbacks.TeamListActions {

    /**
     * Replaced on every loadTeams call; no loading indicator is shown for this request.
     */
    private ThreeDataTeamPresenter teamTask;

    @Override
    public void loadTeams() {
        if (!isViewAttached())return;
        teamTask = new ThreeDataTeamPresenter(ThreeDataTeamPresenter.class.getSimpleName(), view);
        teamTask.onResult(new Callbacks.ResultCallback<List<ThreeDataTeamInfo.DataBean>>() {
            @Override
            public void onFailure(String tag, String message) {
                view.showError(message);
            }
            @Override
            public void onSuccess(String tag, List<ThreeDataTeamInfo.DataBean> teams) {
                view.showTeams(teams);
            }
        });
    }
}
