/*
 * Shows the string returned after an agent share rate update succeeds.
 */
package com.albeza.albeza_v2.agent;

import com.albeza.common.lib.mvp.view.MvpView;

/**
 * Description：代理商分润费率修改
 */
public interface AgentRateSubmitView extends MvpView {

    void showSubmitResult(String response);
}
