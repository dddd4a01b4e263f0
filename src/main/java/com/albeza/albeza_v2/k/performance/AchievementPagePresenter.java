/*
 * Loads one page of achievement details for an agent, team and time unit, then hands the list to
 * showAchievementPage or the failure message to showError. Unlike the detail presenter, it shows
 * no loading indicator.
 */
package com.albeza.albeza_v2.k.performance;

import androidx.annotation.NonNull;

import com.albeza.common.lib.mvp.presenter.BasePresenter;
import com.albeza.albeza_v2.bean.AchievementDetailInfo;
import com.albeza.albeza_v2.callback.ViewCallbacks;
import com.albeza.albeza_v2.presenter.base.Callbacks;

import java.util.List;

public class AchievementPagePresenter extends BasePresenter<AchievementPageView>
        implements ViewCallbacks.AchievementPageActions {

    /**
     * Fully qualified because a class with the same simple name, AchievementDetailPresenter, lives
     * in this package and would otherwise be resolved instead.
     */
    private com.albeza.albeza_v2.presenter.data.AchievementDetailPresenter achievementPageTask;

    @Override
    public void loadAchievementPage(@NonNull int pageNo, @NonNull int pageSize, @NonNull String agentNo,
                                    String teamId, String timeUnit) {
        if (!isViewAttached())return;
        achievementPageTask = new com.albeza.albeza_v2.presenter.data.AchievementDetailPresenter(view);
        achievementPageTask.onResult(pageNo, pageSize, agentNo, teamId, timeUnit, new
                Callbacks.ResultCallback<List<AchievementDetailInfo.DataBean>>() {
            @Override
            public void onFailure(String tag, String message) {
                view.showError(message);
            }
            @Override
            public void onSuccess(String tag, List<AchievementDetailInfo.DataBean> achievements) {
                view.showAchievementPage(achievements);
            }
        });
    }
}
