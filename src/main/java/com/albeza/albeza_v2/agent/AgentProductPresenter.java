/*
 * Validates an agent number and, when it is non-empty, fetches the agent's product list through
 * AgentProductListPresenter, handing the list or the failure message to AgentProductView.
 */
package com.albeza.albeza_v2.agent;

import android.text.TextUtils;

import com.albeza.common.lib.mvp.presenter.BasePresenter;
import com.albeza.albeza_v2.bean.AgentProductInfo;
import com.albeza.albeza_v2.callback.ViewCallbacks.AgentProductContract;
import com.albeza.albeza_v2.presenter.agent.AgentProductListPresenter;
import com.albeza.albeza_v2.presenter.base.Callbacks;

import java.util.List;

/**
 * Description：代理商产品信息
 */
public class AgentProductPresenter extends BasePresenter<AgentProductView> implements AgentProductContract {

    /**
     * Replaced with a new request object on every load.
     */
    private AgentProductListPresenter request;

    @Override
    public void loadAgentProducts(String agentNo) {
        if (!isViewAttached()) return;
        // Null or empty agent numbers stop here with an error, so the request never sees them.
        if (TextUtils.isEmpty(agentNo)) {
            view.showError("代理商编号为空");
            return;
        }

        request = new AgentProductListPresenter(view);
        // No loading indicator is shown; success passes the list unchanged.
        request.getAgentProductList(agentNo, new Callbacks.ResultCallback<List<AgentProductInfo>>() {
            @Override
            public void onSuccess(String tag, List<AgentProductInfo> response) {
                view.showAgentProducts(response);
            }

            @Override
            public void onFailure(String tag, String message) {
                view.showError(message);
            }
        });
    }
}
