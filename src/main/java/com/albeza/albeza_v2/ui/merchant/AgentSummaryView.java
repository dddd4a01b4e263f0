/*
 * Receives one page of direct sub-agent summaries from AgentSummaryPresenter; errors arrive
 * through showError.
 */
package com.albeza.albeza_v2.ui.merchant;

import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.albeza_v2.bean.AgentSummaryInfo;

import java.util.List;

public interface AgentSummaryView extends MvpView {
    /**
     * 显示分页数据
     *
     * @param items List<AgentSummaryInfo.DataBean>
     */
    void showAgentSummary(List<AgentSummaryInfo.DataBean> items);
}
