/*
 * Loads an agent's policy list: the agent number is checked for emptiness, then BpIdPresenter
 * fetches the list, which is passed unchanged to AgentBpView.showAgentBps.
 */
package com.albeza.albeza_v2.agent;

import android.text.TextUtils;

import com.albeza.common.lib.mvp.presenter.BasePresenter;
import com.albeza.albeza_v2.bean.AgentBpInfo;
import com.albeza.albeza_v2.callback.ViewCallbacks.AgentBpContract;
import com.albeza.albeza_v2.presenter.agent.BpIdPresenter;
import com.albeza.albeza_v2.presenter.base.Callbacks;

import java.util.List;

/**
 * Description：代理商政策
 */
public class AgentBpPresenter extends BasePresenter<AgentBpView> implements AgentBpContract {

    private BpIdPresenter request;

    @Override
    public void loadAgentBps(String agentNo) {
        if (!isViewAttached()) return;
        // TextUtils.isEmpty covers both null and "", so either value shows the empty agent number
        // error and sends no request.
        if (TextUtils.isEmpty(agentNo)) {
            view.showError("代理商编号为空");
            return;
        }

        // Unlike the actcode presenters, this request is built without a tag.
        request = new BpIdPresenter(view);
        request.getBpId(agentNo, new Callbacks.ResultCallback<List<AgentBpInfo>>() {
            @Override
            public void onSuccess(String tag, List<AgentBpInfo> response) {
                view.showAgentBps(response);
            }

            @Override
            public void onFailure(String tag, String message) {
                view.showError(message);
            }
        });
    }
}
