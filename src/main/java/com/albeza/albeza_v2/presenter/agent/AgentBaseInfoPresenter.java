/*
 * Fetches one agent's base information by agent number and passes it to a callback supplied by the
 * caller. queryAgentInfoByNo first checks the view and the callback, then builds the request
 * through getApi(). It applies the shared scheduler transformer and the error-resume function, and
 * binds the subscription through the view's bindAutoDispose converter. The anonymous
 * ResponseObserver then forwards the outcome to the callback, keeping only the tag and the message
 * or payload.
 */
package com.albeza.albeza_v2.presenter.agent;

import com.albeza.common.lib.mvp.rx.observer.ResponseObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.albeza_v2.api2.MerchantCallbacks;
import com.albeza.albeza_v2.bean.AgentBaseInfo;
import com.albeza.albeza_v2.presenter.base.BasePresenter;
import com.albeza.albeza_v2.presenter.base.Callbacks;

public class AgentBaseInfoPresenter extends BasePresenter implements MerchantCallbacks.AgentBaseInfoCallback<AgentBaseInfo.DataBean> {
    /**
     * Hands the view to BasePresenter, which holds it as the inherited view field used for the
     * null check and for binding the subscription.
     */
    public AgentBaseInfoPresenter(MvpView view) {
        super(view);
    }

    @Override
    public void queryAgentInfoByNo(String agentNo, final Callbacks.ResultCallback<AgentBaseInfo.DataBean> resultCallBack) {
        // Both checks run before any request is built, so a missing view or callback fails at once
        // with IllegalStateException and no network call is made.
        if (view == null)
            throw new IllegalStateException("=== queryAgentInfoByNo mView is null===");
        if (resultCallBack == null)
            throw new IllegalStateException("=== resultCallBack is null===");

        // With the function overload of onErrorResumeNext, an upstream error goes to
        // ErrorResumeFunction, and the stream continues with whatever source that function
        // returns.
        getApi().requestAgentInfoByNo(agentNo)
                .compose(RxSchedulers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResponseObserver<AgentBaseInfo.DataBean>() {
                    @Override
                    public void onRequestFailure(String tag, int code, String msg) {
                        // The response code is dropped here, because ResultCallback.onFailure
                        // takes only the tag and the message.
                        resultCallBack.onFailure(tag, msg);
                    }

                    @Override
                    public void onRequestSuccess(String tag, int code, AgentBaseInfo.DataBean agentBaseInfo, int count) {
                        // The count argument is ignored; the callback gets just the tag and the
                        // decoded DataBean.
                        resultCallBack.onSuccess(tag, agentBaseInfo);
                    }
                });
    }
}
