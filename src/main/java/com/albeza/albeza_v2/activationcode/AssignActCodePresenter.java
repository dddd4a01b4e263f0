/*
 * Submits an activation code assignment described by a parameter map and reports the resulting
 * bean through a result callback. The method checks its preconditions, sends the map to the API,
 * runs the stream through the shared scheduler and error-resume transformers, binds it to the
 * view, and relays the observer's failure or success.
 */
package com.albeza.albeza_v2.activationcode;

import com.albeza.common.lib.mvp.rx.observer.ResponseObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.albeza_v2.bean.ActCodeResultInfo;
import com.albeza.albeza_v2.api2.MerchantCallbacks;
import com.albeza.albeza_v2.presenter.base.BasePresenter;
import com.albeza.albeza_v2.presenter.base.Callbacks;

import java.util.Map;

public class AssignActCodePresenter extends BasePresenter implements
        MerchantCallbacks.AssignActCodeCallback<ActCodeResultInfo.DataBean>{
    public AssignActCodePresenter(String tag, MvpView mView){
        super(tag, mView);
    }

    @Override
    public void assignActCode(Map<String, Object> map, final Callbacks.ResultCallback<ActCodeResultInfo.DataBean> callback) {
        // Fails fast with IllegalStateException when no view is attached, since bindAutoDispose
        // below needs it; no request is made.
        if (view == null) {
            throw new IllegalStateException("=== assignParentCode mView is null===");
        }
        // A null callback is rejected up front because both observer branches call it.
        if (callback == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }

        // This presenter adds no keys to the map; it passes it straight to the API call.
        getApi().assignActCode(map)
                .compose(RxSchedulers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResponseObserver<ActCodeResultInfo.DataBean>() {

                    @Override
                    public void onFailed(String tag, int code, String msg) {
                        // Only tag and message reach the caller, so callers cannot tell failures
                        // apart by code.
                        callback.onFailure(tag, msg);
                    }

                    @Override
                    public void onSucceeded(String tag, int code, ActCodeResultInfo.DataBean data, int cnt) {
                        // code and cnt are dropped; the bean is forwarded as received.
                        callback.onSuccess(tag, data);
                    }
                });
    }
}
