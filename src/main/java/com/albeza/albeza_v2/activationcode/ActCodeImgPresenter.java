/*
 * Fetches an activation code image as a Base64 string and passes it to a result callback. The
 * single method checks its preconditions, builds the API request from the caller's map, runs the
 * stream through the shared scheduler and error-resume transformers, binds the subscription to the
 * view, and maps the observer's two outcomes onto the callback.
 */
package com.albeza.albeza_v2.activationcode;

import com.albeza.common.lib.mvp.rx.observer.ResponseObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.albeza_v2.api2.MerchantCallbacks;
import com.albeza.albeza_v2.presenter.base.BasePresenter;
import com.albeza.albeza_v2.presenter.base.Callbacks;

import java.util.Map;

public class ActCodeImgPresenter extends BasePresenter implements
        MerchantCallbacks.ActCodeImgCallback<String>{

    public ActCodeImgPresenter(String tag, MvpView mView){
        super(tag, mView);
    }

    @Override
    public void reqActCodeImgBase64(Map<String, Object> map, final Callbacks.ResultCallback<String> callback) {
        // Both checks run before the request is built, so a missing view or callback throws
        // IllegalStateException and no network call is made; the view is also needed below for
        // bindAutoDispose.
        if (view == null) {
            throw new IllegalStateException("=== reqActCodeImgBase64 mView is null===");
        }
        if (callback == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }

        // onErrorResumeNext makes the stream continue with whatever ErrorResumeFunction returns
        // instead of ending on the raw error.
        getApi()
                .getActCodeImgBase64(map)
                .compose(RxSchedulers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResponseObserver<String>() {
                    @Override
                    public void onFailed(String tag, int code, String msg) {
                        // The numeric failure code is dropped; only tag and message reach the
                        // caller.
                        callback.onFailure(tag, msg);
                    }

                    @Override
                    public void onSucceeded(String tag, int code, String data, int cnt) {
                        // code and cnt are ignored; the Base64 string is forwarded as received.
                        callback.onSuccess(tag, data);
                    }
                });
    }
}
