/*
 * Posts an activity update, made of an activity type number and a data string, and reports the
 * server's string reply through a raw result callback. onResult validates the view and callback,
 * fills the inherited params, and subscribes to updateHlfAct through the same Rx chain. The
 * observer forwards failures and successes to the callback unchanged.
 */
package com.albeza.albeza_v2.presenter.devices;

import com.albeza.common.lib.mvp.rx.observer.ResponseObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.albeza_v2.api2.MerchantCallbacks;
import com.albeza.albeza_v2.presenter.base.BasePresenter;
import com.albeza.albeza_v2.presenter.base.Callbacks;

public class UpdateHlfActPresenter extends BasePresenter implements MerchantCallbacks.UpdateHlfActModel {
    private static final String TAG = "c";

    public UpdateHlfActPresenter(MvpView mView) {
        super(mView);
    }

    @Override
    public void onResult(String typeNo, String data, final Callbacks.ResultCallback callback) {
        if (null == view) throw new IllegalStateException("=== updateHlfAct mView is null===");
        if (null == callback) throw new IllegalStateException("=== resultCallBack is null===");

        params.put("activityTypeNo", typeNo);
        params.put("data", data);

        getApi().updateHlfAct(params).compose(RxSchedulers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResponseObserver<String>() {
                    @Override
                    public void onFailure(String tag, int status, String msg) {
                        callback.onFailure(tag, msg);
                    }

                    @Override
                    public void onSuccess(String tag, int status, String data, int total) {
                        // The data parameter here shadows the method's data argument, so what is
                        // passed on is the response body, not the value that was sent.
                        callback.onSuccess(tag, data);
                    }
                });
    }
}
