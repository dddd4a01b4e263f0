/*
 * Displays the rate list fetched for one agent, passed through from the request unchanged.
 */
package com.albeza.albeza_v2.agent;

import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.albeza_v2.bean.AgentRateInfo;

import java.util.List;

/**
 * Description：代理商费率信息
 */
public interface AgentRateView extends MvpView {

    void showAgentRates(List<AgentRateInfo> response);
}
