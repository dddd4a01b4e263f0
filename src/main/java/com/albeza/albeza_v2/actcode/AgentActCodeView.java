/*
 * Shows the success count after assigning activation codes to an agent.
 */
package com.albeza.albeza_v2.actcode;

import com.albeza.common.lib.mvp.view.MvpView;

/**
 * Description：归属代理商-分配激活码
 */
public interface AgentActCodeView extends MvpView {

    void showSuccCount(int count);
}
