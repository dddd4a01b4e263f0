/*
 * Displays the cost information list returned for one agent number, without any changes.
 */
package com.albeza.albeza_v2.agent;

import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.albeza_v2.bean.AgentShareRateInfo;

import java.util.List;

/**
 * Description：代理商成本信息
 */
public interface AgentShareRateView extends MvpView {

    void showShareRates(List<AgentShareRateInfo> response);
}
