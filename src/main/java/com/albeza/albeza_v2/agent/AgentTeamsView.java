/*
 * Displays the team groups fetched for one agent number, passed through unchanged.
 */
package com.albeza.albeza_v2.agent;

import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.albeza_v2.bean.AgentTeamsInfo;

import java.util.List;

/**
 * Description：代理商分组
 */
public interface AgentTeamsView extends MvpView {

    void showAgentTeams(List<AgentTeamsInfo> response);
}
