/*
 * Loads achievement details filtered by agent, team, time unit, time string and sort order. It
 * returns early when no view is attached, shows a loading indicator, then passes all five filters
 * and a callback to AchievementCollectPresenter. Whichever way that request ends, the indicator is
 * hidden before the list or the error is reported.
 */
package com.albeza.albeza_v2.k.performance;

import androidx.annotation.NonNull;

import com.albeza.common.lib.mvp.presenter.BasePresenter;
import com.albeza.albeza_v2.bean.AchievementDetailInfo;
import com.albeza.albeza_v2.callback.ViewCallbacks;
import com.albeza.albeza_v2.presenter.base.Callbacks;
import com.albeza.albeza_v2.presenter.data.AchievementCollectPresenter;

import java.util.List;

public class AchievementDetailPresenter extends BasePresenter<AchievementDetailView>
        implements ViewCallbacks.AchievementDetailActions {

    private AchievementCollectPresenter achievementDetailTask;
    @Override
    public void loadAchievementDetail(String agentNo, String teamId, String timeUnit,
                                      @NonNull String timeStr, @NonNull String
                                              orderByType) {
        if (!isViewAttached())return;
        // Shown before the request starts; both callback branches call hideLoading first, so the
        // indicator is cleared whether the load succeeds or fails.
        view.showLoading();
        achievementDetailTask = new AchievementCollectPresenter(view);
        achievementDetailTask.onResult(agentNo, teamId, timeUnit, timeStr, orderByType, new Callbacks.ResultCallback<List<AchievementDetailInfo.DataBean>>() {
            @Override
            public void onFailure(String tag, String message) {
                view.hideLoading();
                view.showError(message);
            }

            @Override
            public void onSuccess(String tag, List<AchievementDetailInfo.DataBean> achievements) {
                view.hideLoading();
                view.showAchievementDetail(achievements);
            }
        });
    }
}
