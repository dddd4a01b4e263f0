/*
 * Queries the agent management list with its filters (name, merchant, date range, child flag,
 * phone, openFloor9Points) and paging through AgentManagerListPresenter. It uses the code-carrying
 * callback, so failures can be split by code, and a success delivers a count alongside the data
 * bean. A request object is built per call for the attached view.
 */
package com.albeza.albeza_v2.agent;

import com.albeza.common.lib.mvp.presenter.BasePresenter;
import com.albeza.albeza_v2.bean.AgentManagerInfo;
import com.albeza.albeza_v2.callback.ViewCallbacks;
import com.albeza.albeza_v2.presenter.agent.AgentManagerListPresenter;
import com.albeza.albeza_v2.presenter.base.Callbacks;

public class AgentManagerPresenter extends BasePresenter<AgentManagerView> implements ViewCallbacks.AgentManagerCallback {

    private AgentManagerListPresenter request;

    @Override
    public void loadAgentManager(String curAgentNo, String agentName, String merchantName, String startDate, String endDate,
                                 String hasChild, String mobilephone, int openFloor9Points, int pageNo, int pageSize) {
        if(!isViewAttached()) return;

        request = new AgentManagerListPresenter(view);
        request.queryAgentInfoList(curAgentNo, agentName, merchantName, startDate, endDate, hasChild, mobilephone, openFloor9Points, pageNo, pageSize,
                new Callbacks.CodeCallback<AgentManagerInfo.DataBean>() {
                    @Override
                    public void onFailure(String tag, int code, String msg) {
                        // -1001: network failure
                        if(code == -1001) {
                            view.showNetworkError(code, msg);
                        } else {
                            view.showError(msg);
                        }
                    }

                    @Override
                    public void onSuccess(String tag, int code, AgentManagerInfo.DataBean result, int count) {
                        // The count passed with a success is sent to showAgentCount before the
                        // data bean is shown.
                        view.showAgentCount(count);
                        view.showAgentManagerData(result);
                    }
                });
    }
}
