/*
 * Receives the agent management data bean and the count value reported alongside it.
 */
package com.albeza.albeza_v2.agent;

import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.albeza_v2.bean.AgentManagerInfo;

public interface AgentManagerView extends MvpView {

    void showAgentManagerData(AgentManagerInfo.DataBean data);

    void showAgentCount(int maxPage);
}
