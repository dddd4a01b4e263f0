/*
 * View contract receiving one page of achievement detail entries from AchievementPagePresenter.
 */
package com.albeza.albeza_v2.k.performance;

import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.albeza_v2.bean.AchievementDetailInfo;

import java.util.List;

public interface AchievementPageView extends MvpView {
    void showAchievementPage(List<AchievementDetailInfo.DataBean> achievementInfo);
}
