/*
 * Loads the rate entries for one agent number and reports them through a result callback.
 * getAgentRateList validates the view and the callback, then builds the request from getApi(). It
 * applies the shared scheduler and error-resume steps and binds the subscription to the view. The
 * observer keeps only the tag and either the list or the failure message.
 */
package com.albeza.albeza_v2.presenter.agent;

import com.albeza.common.lib.mvp.rx.observer.ResponseObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.albeza_v2.api2.MerchantCallbacks;
import com.albeza.albeza_v2.bean.AgentRateInfo;
import com.albeza.albeza_v2.presenter.base.BasePresenter;
import com.albeza.albeza_v2.presenter.base.Callbacks;

import java.util.List;

public class AgentRateListPresenter extends BasePresenter implements MerchantCallbacks.AgentRateListCallback<List<AgentRateInfo>> {
    public AgentRateListPresenter(MvpView view) {
        super(view);
    }

    @Override
    public void getAgentRateList(String agentNo, final Callbacks.ResultCallback<List<AgentRateInfo>> resultCallBack) {
        // IllegalStateException is thrown before the request is created, so nothing is subscribed
        // when either reference is missing.
        if (view == null)
            throw new IllegalStateException("=== getAgentRateList mView is null===");
        if (resultCallBack == null)
            throw new IllegalStateException("=== resultCallBack is null===");

        // The only input sent is agentNo; no entries are written to the inherited params map.
        getApi().requestAgentRateList(agentNo)
                .compose(RxSchedulers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResponseObserver<List<AgentRateInfo>>() {
                    @Override
                    public void onRequestFailure(String tag, int code, String msg) {
                        // The code is dropped before the caller is notified.
                        resultCallBack.onFailure(tag, msg);
                    }

                    @Override
                    public void onRequestSuccess(String tag, int code, List<AgentRateInfo> agentRateInfoList, int count) {
                        // The count is ignored, and only the list goes to the caller.
                        resultCallBack.onSuccess(tag, agentRateInfoList);
                    }
                });
    }
}
