/*
 * Displays the quota list returned for one agent number, passed through without changes.
 */
package com.albeza.albeza_v2.agent;

import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.albeza_v2.bean.AgentQuotaInfo;

import java.util.List;

/**
 * Description：代理商限额信息
 */
public interface AgentQuotaView extends MvpView {

    void showAgentQuotas(List<AgentQuotaInfo> response);
}
