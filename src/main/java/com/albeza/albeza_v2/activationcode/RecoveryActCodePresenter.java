/*
 * Recovers activation codes as described by a parameter map and reports the resulting bean to a
 * result callback. Its method checks the view and callback, sends the map to the API, applies the
 * shared scheduler and error-resume transformers, binds the stream to the view, and relays the
 * observer's failure message or data.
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

public class RecoveryActCodePresenter extends BasePresenter implements
        MerchantCallbacks.RecoveryActCodeCallback<ActCodeResultInfo.DataBean>{

    public RecoveryActCodePresenter(String tag, MvpView mView){
        super(tag, mView);
    }

    @Override
    public void recoveryActCode(Map<String, Object> map, final Callbacks.ResultCallback<ActCodeResultInfo.DataBean> callback) {
        // A missing view stops the call with IllegalStateException before any request;
        // bindAutoDispose needs it.
        if (view == null) {
            throw new IllegalStateException("=== recoveryActCode mView is null===");
        }
        // The callback is used by both observer branches, so null is rejected here.
        if (callback == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }

        // The map goes straight to the API; nothing is added to it.
        getApi().recoveryActCode(map)
                .compose(RxSchedulers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResponseObserver<ActCodeResultInfo.DataBean>() {
                    @Override
                    public void onFailed(String tag, int code, String msg) {
                        // Only tag and message reach the caller; the numeric code is not
                        // forwarded.
                        callback.onFailure(tag, msg);
                    }

                    @Override
                    public void onSucceeded(String tag, int code, ActCodeResultInfo.DataBean data, int cnt) {
                        // The bean is passed on unchanged; code and cnt are dropped.
                        callback.onSuccess(tag, data);
                    }
                });
    }
}
