/*
 * Loads one agent's basic information by agent number and passes the response's data bean to the
 * view, or the failure message to showError.
 */
package com.albeza.albeza_v2.agent;

import android.text.TextUtils;

import com.albeza.common.lib.mvp.presenter.BasePresenter;
import com.albeza.albeza_v2.bean.AgentBaseInfo;
import com.albeza.albeza_v2.callback.ViewCallbacks;
import com.albeza.albeza_v2.presenter.base.Callbacks;

public class AgentBaseInfoPresenter extends BasePresenter<AgentBaseInfoView> implements ViewCallbacks.AgentBaseInfoCallback {

    /**
     * Fully qualified because it shares its simple name with this class.
     */
    private com.albeza.albeza_v2.presenter.agent.AgentBaseInfoPresenter request;


    /**
     * 加载代理商基本信息
     */
    @Override
    public void loadBaseInfo(String agentNo) {
        if(!isViewAttached()) return;
        // TextUtils.isEmpty catches both null and "", so the error is shown locally and no request
        // is sent.
        if(TextUtils.isEmpty(agentNo)) {
            view.showError("代理商编号为空");
            return;
        }

        // A new request object is built per load and bound to the attached view.
        request = new com.albeza.albeza_v2.presenter.agent.AgentBaseInfoPresenter(view);
        request.queryAgentInfoByNo(agentNo, new Callbacks.ResultCallback<AgentBaseInfo.DataBean>() {
            @Override
            public void onFailure(String tag, String msg) {
                view.showError(msg);
            }

            @Override
            public void onSuccess(String tag, AgentBaseInfo.DataBean result) {
                view.onAgentBaseInfoLoaded(result);
            }
        });
    }
}
