/*
 * Receives the list of agents loaded for the requested page.
 */
package com.albeza.albeza_v2.agent;

import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.albeza_v2.bean.AgentInfo;

import java.util.List;

public interface AgentListView extends MvpView {

    void onAgentListLoaded(List<AgentInfo> agents);
}
