package com.albeza.albeza_v2.k.performance;

import androidx.annotation.h0;

import com.albeza.common.lib.ui.mvp.presenter.BasePresenter;
import com.albeza.albeza_v2.bean.AchievementDetailInfo;
import com.albeza.albeza_v2.callback.ViewCallbacks;
import com.albeza.albeza_v2.presenter.base.Callbacks;

import java.util.List;

/**
 * Presenter for one page of achievement data; unlike the detail presenter it shows no loading
 * indicator.
 */
public class AchievementPagePresenter extends BasePresenter<AchievementPageView>
        implements ViewCallbacks.AchievementPageActions {

    private com.albeza.albeza_v2.presenter.performance.AchievementDetailPresenter achievementPageTask;

    @Override
    public void loadAchievementPage(@h0 int pageNo, @h0 int pageSize, @h0 String agentNo,
                                    String teamId, String timeUnit) {
        // Returns without a request when no view is attached.
        if (!isViewAttached())return;
        achievementPageTask = new com.albeza.albeza_v2.presenter.performance.AchievementDetailPresenter(view);
        // Page number and size go through unchanged, so paging state is kept by the caller.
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
