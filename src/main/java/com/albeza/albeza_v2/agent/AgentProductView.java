/*
 * Displays the product list fetched for one agent, exactly as the request returned it.
 */
package com.albeza.albeza_v2.agent;

import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.albeza_v2.bean.AgentProductInfo;

import java.util.List;

/**
 * Description：代理商产品信息
 */
public interface AgentProductView extends MvpView {

    void showAgentProducts(List<AgentProductInfo> response);
}
