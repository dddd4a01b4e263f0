/*
 * View contract receiving the list of team data beans from TeamListPresenter.
 */
package com.albeza.albeza_v2.k.performance;

import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.albeza_v2.bean.ThreeDataTeamInfo;

import java.util.List;

public interface TeamListView extends MvpView {
    void showTeams(List<ThreeDataTeamInfo.DataBean> teams);
}
