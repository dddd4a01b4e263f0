/*
 * Displays the services list that AgentServicesPresenter receives for a set of agent policies.
 */
package com.albeza.albeza_v2.agent;

import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.albeza_v2.bean.AgentServicesInfo;

import java.util.List;

/**
 * Description：代理商服务
 */
public interface AgentServicesView extends MvpView {

    void showAgentServices(List<AgentServicesInfo> response);
}
