/*
 * Assigns activation codes to an agent by passing the agent number and parameter map to
 * ParentCodeAssignPresenter, then shows the success count or the error on AgentActCodeView with a
 * loading indicator around the call.
 */
package com.albeza.albeza_v2.actcode;

import com.albeza.common.lib.mvp.presenter.BasePresenter;
import com.albeza.albeza_v2.activationcode.ParentCodeAssignPresenter;
import com.albeza.albeza_v2.bean.ActCodeResultInfo;
import com.albeza.albeza_v2.callback.ViewCallbacks.AgentActCodeContract;
import com.albeza.albeza_v2.presenter.base.Callbacks;

import java.util.Map;

/**
 * Description：归属代理商-分配激活码
 */
public class AgentActCodePresenter extends BasePresenter<AgentActCodeView> implements AgentActCodeContract {

    /**
     * A new request object is built for each submission.
     */
    private ParentCodeAssignPresenter request;

    @Override
    public void submitAgentActCode(String agentNo, Map<String, Object> mParams) {
        // The agent number is not checked for emptiness here, unlike the agent package presenters;
        // only view attachment gates the call.
        if (!isViewAttached()) return;

        view.showLoading();
        request = new ParentCodeAssignPresenter(ParentCodeAssignPresenter.class.getSimpleName(), view);
        request.assignParentCodeToAgent(agentNo, mParams, new Callbacks.ResultCallback<ActCodeResultInfo.DataBean>() {
            @Override
            public void onSuccess(String tag, ActCodeResultInfo.DataBean response) {
                view.hideLoading();
                // The view receives only the response's success count.
                view.showSuccCount(response.getSuccCount());
            }

            @Override
            public void onFailure(String tag, String message) {
                view.hideLoading();
                view.showError(message);
            }
        });
    }
}
