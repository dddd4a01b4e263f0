/*
 * Shows a page of direct sub-agents' team totals for the day, as loaded by TeamSummaryPresenter.
 */
package com.albeza.albeza_v2.ui.merchant;

import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.albeza_v2.bean.AgentSummaryInfo;

import java.util.List;

public interface TeamSummaryView extends MvpView {
    /**
     * 显示下级代理商团队汇总交易
     */
    void showTeamSummary(List<AgentSummaryInfo.DataBean> items);
}
