/*
 * View contract receiving the achievement detail list; the loading and error methods come from
 * MvpView.
 */
package com.albeza.albeza_v2.k.performance;

import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.albeza_v2.bean.AchievementDetailInfo;

import java.util.List;

public interface AchievementDetailView extends MvpView {
    void showAchievementDetail(
            List<AchievementDetailInfo.DataBean> details);
}
