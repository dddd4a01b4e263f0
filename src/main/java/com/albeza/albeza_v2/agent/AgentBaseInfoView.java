/*
 * Receives the data bean of an agent's basic information once it has loaded.
 */
package com.albeza.albeza_v2.agent;

import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.albeza_v2.bean.AgentBaseInfo;

public interface AgentBaseInfoView extends MvpView {

    void onAgentBaseInfoLoaded(AgentBaseInfo.DataBean dataBean);
}
