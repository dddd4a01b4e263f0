/*
 * Loads the share-rate entries for one agent number and hands them to a result callback.
 * getAgentShareRateList builds the request straight away. It applies the shared scheduler
 * transformer and error-resume function, binds the subscription through the view, and forwards the
 * tag with either the list or the failure message.
 */
package com.albeza.albeza_v2.presenter.agent;

import com.albeza.common.lib.mvp.rx.observer.ResponseObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.albeza_v2.api2.MerchantCallbacks;
import com.albeza.albeza_v2.bean.AgentShareRateInfo;
import com.albeza.albeza_v2.presenter.base.BasePresenter;
import com.albeza.albeza_v2.presenter.base.Callbacks;

import java.util.List;

public class AgentShareRateListPresenter extends BasePresenter implements MerchantCallbacks.AgentShareRateListCallback<List<AgentShareRateInfo>> {
    public AgentShareRateListPresenter(MvpView view) {
        super(view);
    }

    /**
     * Neither the view nor the callback is checked here; a null view makes the
     * view.bindAutoDispose() call throw NullPointerException while the chain is being built.
     */
    @Override
    public void getAgentShareRateList(String agentNo, final Callbacks.ResultCallback<List<AgentShareRateInfo>> resultCallBack) {
        // Only agentNo is sent, with no params map.
        getApi().requestAgentShareRateList(agentNo)
                .compose(RxSchedulers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResponseObserver<List<AgentShareRateInfo>>() {
                    @Override
                    public void onRequestFailure(String tag, int code, String msg) {
                        // The code is dropped, and only the tag and message are forwarded.
                        resultCallBack.onFailure(tag, msg);
                    }

                    @Override
                    public void onRequestSuccess(String tag, int code, List<AgentShareRateInfo> agentShareInfoList, int count) {
                        // The count is unused, and the list is passed on as received.
                        resultCallBack.onSuccess(tag, agentShareInfoList);
                    }
                });
    }
}
