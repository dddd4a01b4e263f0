/*
 * Displays the policy list that AgentBpPresenter receives for one agent number.
 */
package com.albeza.albeza_v2.agent;

import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.albeza_v2.bean.AgentBpInfo;

import java.util.List;

/**
 * Description：代理商政策
 */
public interface AgentBpView extends MvpView {

    void showAgentBps(List<AgentBpInfo> response);
}
