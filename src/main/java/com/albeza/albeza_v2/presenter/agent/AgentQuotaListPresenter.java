/*
 * Loads the quota entries for one agent number and passes them to a result callback.
 * getAgentQuotaList rejects a missing view or callback, then requests the list. It runs the stream
 * through the shared schedulers and error-resume function, and binds the subscription through the
 * view's auto-dispose converter. Success delivers the list, and failure delivers the message, with
 * the code and count discarded.
 */
package com.albeza.albeza_v2.presenter.agent;

import com.albeza.common.lib.mvp.rx.observer.ResponseObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.albeza_v2.api2.MerchantCallbacks;
import com.albeza.albeza_v2.bean.AgentQuotaInfo;
import com.albeza.albeza_v2.presenter.base.BasePresenter;
import com.albeza.albeza_v2.presenter.base.Callbacks;

import java.util.List;

public class AgentQuotaListPresenter extends BasePresenter implements MerchantCallbacks.AgentQuotaListCallback<List<AgentQuotaInfo>> {
    public AgentQuotaListPresenter(MvpView view) {
        super(view);
    }

    @Override
    public void getAgentQuotaList(String agentNo, final Callbacks.ResultCallback<List<AgentQuotaInfo>> resultCallBack) {
        // These guards make sure the later view.bindAutoDispose() call and the callback use inside
        // the observer have non-null targets.
        if (view == null)
            throw new IllegalStateException("=== getAgentQuotaList mView is null===");
        if (resultCallBack == null)
            throw new IllegalStateException("=== resultCallBack is null===");

        // agentNo is forwarded as it is, and the request uses no shared params map.
        getApi().requestAgentQuotaList(agentNo)
                .compose(RxSchedulers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResponseObserver<List<AgentQuotaInfo>>() {
                    @Override
                    public void onRequestFailure(String tag, int code, String msg) {
                        // The numeric code is not passed on.
                        resultCallBack.onFailure(tag, msg);
                    }

                    @Override
                    public void onRequestSuccess(String tag, int code, List<AgentQuotaInfo> agentQuotaInfoList, int count) {
                        // The count is unused, and the caller receives the list reference
                        // unchanged.
                        resultCallBack.onSuccess(tag, agentQuotaInfoList);
                    }
                });
    }
}
