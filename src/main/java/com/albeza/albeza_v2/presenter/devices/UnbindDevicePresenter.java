/*
 * Requests unbinding of a single device identified by its serial number and reports the outcome as
 * a string. onResult validates the view and callback, puts the serial number into the inherited
 * params, and subscribes to unbindDevices through the same Rx chain. The observer turns a
 * status-200 failure into a success, so the callback cannot tell a returned body from a relayed
 * message.
 */
package com.albeza.albeza_v2.presenter.devices;

import com.albeza.common.lib.mvp.rx.observer.ResponseObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.albeza_v2.api2.MerchantCallbacks;
import com.albeza.albeza_v2.presenter.base.BasePresenter;
import com.albeza.albeza_v2.presenter.base.Callbacks;

public class UnbindDevicePresenter extends BasePresenter implements MerchantCallbacks.UnbindDevicesModel<String> {
    public UnbindDevicePresenter(String tag, MvpView mView) {
        super(tag, mView);
    }

    @Override
    public void onResult(String sn, final Callbacks.ResultCallback<String> callback) {
        if (null == view) throw new IllegalStateException("=== unbindDevices mView is null===");
        if (null == callback) throw new IllegalStateException("=== resultCallBack is null===");

        params.put("sn", sn);

        getApi().unbindDevices(params).compose(RxSchedulers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResponseObserver<String>() {
                    @Override
                    public void onFailure(String tag, int status, String msg) {
                        // a 200 status without data still counts as success, passing the message on
                        if (200 == status) {
                            // Here the string given to onSuccess is the failure message, not
                            // response data. For example, status 200 with message m yields
                            // onSuccess(tag, m).
                            callback.onSuccess(tag, msg);
                        } else {
                            callback.onFailure(tag, msg);
                        }
                    }

                    @Override
                    public void onSuccess(String tag, int status, String data, int total) {
                        callback.onSuccess(tag, data);
                    }
                });
    }
}
