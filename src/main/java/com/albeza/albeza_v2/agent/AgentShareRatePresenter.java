/*
 * Loads an agent's cost information: an empty agent number is reported as an error, otherwise
 * AgentShareRateListPresenter fetches the list and AgentShareRateView shows it or the failure
 * message.
 */
package com.albeza.albeza_v2.agent;

import android.text.TextUtils;

import com.albeza.common.lib.mvp.presenter.BasePresenter;
import com.albeza.albeza_v2.bean.AgentShareRateInfo;
import com.albeza.albeza_v2.callback.ViewCallbacks.AgentShareRateContract;
import com.albeza.albeza_v2.presenter.agent.AgentShareRateListPresenter;
import com.albeza.albeza_v2.presenter.base.Callbacks;

import java.util.List;

/**
 * Description：代理商成本信息
 */
public class AgentShareRatePresenter extends BasePresenter<AgentShareRateView> implements AgentShareRateContract {

    /**
     * Replaced with a new request on every loadShareRates call.
     */
    private AgentShareRateListPresenter request;

    @Override
    public void loadShareRates(String agentNo) {
        if (!isViewAttached()) return;
        // TextUtils.isEmpty treats null and "" alike, so both end here with an error and no
        // request.
        if (TextUtils.isEmpty(agentNo)) {
            view.showError("代理商编号为空");
            return;
        }

        request = new AgentShareRateListPresenter(view);
        // Success passes the list unchanged, with no loading indicator.
        request.getAgentShareRateList(agentNo, new Callbacks.ResultCallback<List<AgentShareRateInfo>>() {
            @Override
            public void onSuccess(String tag, List<AgentShareRateInfo> response) {
                view.showShareRates(response);
            }

            @Override
            public void onFailure(String tag, String message) {
                view.showError(message);
            }
        });
    }
}
