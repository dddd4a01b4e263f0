/*
 * Assigns parent codes to the agent given by operateAgentNo, with further parameters in a map, and
 * reports the result bean to a callback. It implements the StringMapCallback contract, whose
 * method takes a String plus a map. The agent number and map go to the API unchanged, the stream
 * is scheduled, given the error-resume fallback and bound to the view, and the observer's outcome
 * is relayed.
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

public class ParentCodeAssignPresenter extends BasePresenter implements
        MerchantCallbacks.StringMapCallback<ActCodeResultInfo.DataBean>{

    public ParentCodeAssignPresenter(String tag, MvpView mView){
        super(tag, mView);
    }

    @Override
    public void assignParentCodeToAgent(String operateAgentNo,Map<String, Object> map, final Callbacks.ResultCallback<ActCodeResultInfo.DataBean> callback) {
        // A missing view throws IllegalStateException before the request is built; bindAutoDispose
        // below depends on it.
        if (view == null) {
            throw new IllegalStateException("=== assignParentCode mView is null===");
        }
        // Rejects a null callback early, since the observer calls it on every outcome.
        if (callback == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }

        // operateAgentNo is passed as its own argument rather than inside the map.
        getApi().assignParentCodeToAgent(operateAgentNo, map)
                .compose(RxSchedulers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResponseObserver<ActCodeResultInfo.DataBean>() {

                    @Override
                    public void onFailed(String tag, int code, String msg) {
                        // Only tag and message are forwarded; the code is lost.
                        callback.onFailure(tag, msg);
                    }

                    @Override
                    public void onSucceeded(String tag, int code, ActCodeResultInfo.DataBean data, int cnt) {
                        // The bean is handed on as received, without code or cnt.
                        callback.onSuccess(tag, data);
                    }
                });
    }
}
