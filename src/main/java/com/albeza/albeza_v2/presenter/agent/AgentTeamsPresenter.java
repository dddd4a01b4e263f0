/*
 * Loads the team list for one agent number and passes it to a result callback. getAgentTeams
 * rejects a missing view or callback, then requests the teams through getApi(). It applies the
 * shared scheduler and error-resume steps and binds the subscription to the view. Success forwards
 * the list, and failure forwards the message.
 */
package com.albeza.albeza_v2.presenter.agent;

import com.albeza.common.lib.mvp.rx.observer.ResponseObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.albeza_v2.api2.MerchantCallbacks;
import com.albeza.albeza_v2.bean.AgentTeamsInfo;
import com.albeza.albeza_v2.presenter.base.BasePresenter;
import com.albeza.albeza_v2.presenter.base.Callbacks;

import java.util.List;

public class AgentTeamsPresenter extends BasePresenter implements MerchantCallbacks.AgentTeamsCallback<List<AgentTeamsInfo>>{
    /**
     * Passes a tag, together with the view, to BasePresenter.
     */
    public AgentTeamsPresenter(String tag, MvpView view) {
        super(tag, view);
    }

    @Override
    public void getAgentTeams(String agentNo, final Callbacks.ResultCallback<List<AgentTeamsInfo>> resultCallBack) {
        // A null view or callback stops the call with IllegalStateException before the request is
        // built.
        if (view == null)
            throw new IllegalStateException("=== listAgentInfo mView is null===");
        if (resultCallBack == null)
            throw new IllegalStateException("=== resultCallBack is null===");

        // agentNo is the only request input; the params map is not touched.
        getApi().requestAgentTeams(agentNo)
                .compose(RxSchedulers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResponseObserver<List<AgentTeamsInfo>>() {
                    @Override
                    public void onRequestFailure(String tag, int code, String msg) {
                        // The code is discarded before the caller is notified.
                        resultCallBack.onFailure(tag, msg);
                    }

                    @Override
                    public void onRequestSuccess(String tag, int code, List<AgentTeamsInfo> agentTeamsInfoList, int count) {
                        // The count is ignored, and the list is passed on unchanged.
                        resultCallBack.onSuccess(tag, agentTeamsInfoList);
                    }
                });
    }
}
