/*
 * Submits a new agent from a parameter map built by the caller, and returns the decoded
 * ValidateCardIdInfo to a result callback. insertAgent checks the view and the callback, then
 * sends the map unchanged through the shared scheduler, error-resume and auto-dispose chain. The
 * observer forwards the tag with either the response object or the message.
 */
package com.albeza.albeza_v2.presenter.agent;

import com.albeza.common.lib.mvp.rx.observer.ResponseObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.albeza_v2.api2.MerchantCallbacks;
import com.albeza.albeza_v2.bean.ValidateCardIdInfo;
import com.albeza.albeza_v2.presenter.base.BasePresenter;
import com.albeza.albeza_v2.presenter.base.Callbacks;

import java.util.Map;

public class InsertAgentPresenter extends BasePresenter implements MerchantCallbacks.InsertAgentCallback<ValidateCardIdInfo> {

    /**
     * Hands the view to BasePresenter for the null check and for binding the subscription.
     */
    public InsertAgentPresenter(MvpView view) {
        super(view);
    }

    @Override
    public void insertAgent(Map<String, Object> paramsMap, final Callbacks.ResultCallback<ValidateCardIdInfo> resultCallBack) {
        // Both guards throw IllegalStateException before the request starts.
        if (view == null)
            throw new IllegalStateException("=== insertAgent mView is null===");
        if (resultCallBack == null)
            throw new IllegalStateException("=== resultCallBack is null===");

        // The caller's map is sent as given; this presenter adds no keys and uses neither the
        // inherited params nor any user id.
        getApi().requestInsertAgent(paramsMap)
                .compose(RxSchedulers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResponseObserver<ValidateCardIdInfo>() {
                    @Override
                    public void onRequestFailure(String tag, int code, String msg) {
                        // Only the tag and the message are passed on.
                        resultCallBack.onFailure(tag, msg);
                    }

                    @Override
                    public void onRequestSuccess(String tag, int code, ValidateCardIdInfo validateCardIdInfo, int count) {
                        // The count is dropped, and the decoded response object goes to the caller
                        // unchanged.
                        resultCallBack.onSuccess(tag, validateCardIdInfo);
                    }
                });
    }
}
