/*
 * Loads the product list for one agent number and hands it to a result callback.
 * getAgentProductList checks the view and the callback, then requests the list through getApi().
 * The stream goes through the shared scheduler transformer and error-resume function and is bound
 * to the view before subscribing. The observer reduces both outcomes to the tag plus either the
 * list or the message.
 */
package com.albeza.albeza_v2.presenter.agent;

import com.albeza.common.lib.mvp.rx.observer.ResponseObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.albeza_v2.api2.MerchantCallbacks;
import com.albeza.albeza_v2.bean.AgentProductInfo;
import com.albeza.albeza_v2.presenter.base.BasePresenter;
import com.albeza.albeza_v2.presenter.base.Callbacks;

import java.util.List;

public class AgentProductListPresenter extends BasePresenter implements MerchantCallbacks.AgentProductListCallback<List<AgentProductInfo>> {
    public AgentProductListPresenter(MvpView view) {
        super(view);
    }

    @Override
    public void getAgentProductList(String agentNo, final Callbacks.ResultCallback<List<AgentProductInfo>> resultCallBack) {
        // A null view or callback stops the call with IllegalStateException before any request
        // starts.
        if (view == null)
            throw new IllegalStateException("=== getAgentProductList mView is null===");
        if (resultCallBack == null)
            throw new IllegalStateException("=== resultCallBack is null===");

        // The agent number is passed to the API unchanged, with no local validation.
        getApi().requestAgentProductList(agentNo)
                .compose(RxSchedulers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResponseObserver<List<AgentProductInfo>>() {
                    @Override
                    public void onRequestFailure(String tag, int code, String msg) {
                        // The code is dropped, and only the tag and message go to the caller.
                        resultCallBack.onFailure(tag, msg);
                    }

                    @Override
                    public void onRequestSuccess(String tag, int code, List<AgentProductInfo> agentProductInfoList, int count) {
                        // The count is ignored, and the list is forwarded as received.
                        resultCallBack.onSuccess(tag, agentProductInfoList);
                    }
                });
    }
}
