/*
 * Callback the add-agent screen implements to receive the success message.
 */
package com.albeza.albeza_v2.agent;

import com.albeza.common.lib.mvp.view.MvpView;

public interface AddAgentView extends MvpView {

    void onAddAgentSuccess(String msg);
}
