/*
 * Submits a parent code assignment from a parameter map and returns the resulting bean to a result
 * callback. Its method follows the same steps as the other presenters in this package: check the
 * view and the callback, call the API with the map, apply the shared scheduler and error-resume
 * transformers, bind to the view, then forward failure or success.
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

public class AssignParentCodePresenter extends BasePresenter implements
        MerchantCallbacks.AssignParentCodeCallback<ActCodeResultInfo.DataBean>{

    public AssignParentCodePresenter(String tag, MvpView mView){
        super(tag, mView);
    }

    @Override
    public void assignParentCode(Map<String, Object> map, final Callbacks.ResultCallback<ActCodeResultInfo.DataBean> callback) {
        // Without an attached view there is nothing to bind the subscription to, so this throws
        // before any request.
        if (view == null) {
            throw new IllegalStateException("=== assignParentCode mView is null===");
        }
        // Both observer branches call the callback, so a null one is rejected here instead of
        // failing later.
        if (callback == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }

        // The map goes to the API as given; this presenter adds nothing to it.
        getApi().assignParentCode(map)
                .compose(RxSchedulers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResponseObserver<ActCodeResultInfo.DataBean>() {

                    @Override
                    public void onFailed(String tag, int code, String msg) {
                        // The numeric code is discarded; the caller gets only tag and message.
                        callback.onFailure(tag, msg);
                    }

                    @Override
                    public void onSucceeded(String tag, int code, ActCodeResultInfo.DataBean data, int cnt) {
                        // code and cnt are ignored and the bean is passed through.
                        callback.onSuccess(tag, data);
                    }
                });
    }
}
