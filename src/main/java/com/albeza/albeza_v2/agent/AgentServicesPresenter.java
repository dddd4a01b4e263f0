/*
 * Fetches agent services for a list of policy entries by delegating to the presenter package's
 * AgentServicesPresenter, and passes the resulting list or the error message to AgentServicesView.
 */
package com.albeza.albeza_v2.agent;

import com.albeza.common.lib.mvp.presenter.BasePresenter;
import com.albeza.albeza_v2.bean.AgentBpInfo;
import com.albeza.albeza_v2.bean.AgentServicesInfo;
import com.albeza.albeza_v2.callback.ViewCallbacks.AgentServicesContract;
import com.albeza.albeza_v2.presenter.base.Callbacks;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：代理商服务
 */
public class AgentServicesPresenter extends BasePresenter<AgentServicesView> implements AgentServicesContract {

    /**
     * Fully qualified because the delegate shares this class's simple name.
     */
    private com.albeza.albeza_v2.presenter.agent.AgentServicesPresenter request;

    @Override
    public void loadAgentServices(ArrayList<AgentBpInfo> bpIds) {
        // The policy list itself is not checked here; only view attachment gates the request.
        if (!isViewAttached()) return;

        request = new com.albeza.albeza_v2.presenter.agent.AgentServicesPresenter(view);
        // No loading indicator is shown around this call.
        request.getAgentServices(bpIds, new Callbacks.ResultCallback<List<AgentServicesInfo>>() {
            @Override
            public void onSuccess(String tag, List<AgentServicesInfo> response) {
                view.showAgentServices(response);
            }

            @Override
            public void onFailure(String tag, String message) {
                view.showError(message);
            }
        });
    }
}
