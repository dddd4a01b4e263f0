/*
 * Sends a device change request, made of a change type and a string of serial numbers, and returns
 * the resulting update info to the caller. This presenter is built from the view alone, with no
 * tag argument. onResult checks the view and callback, writes both values into the inherited
 * params, and subscribes to changeDevices through the same Rx chain. Failures and successes pass
 * straight through, with no rerouting by status.
 */
package com.albeza.albeza_v2.presenter.devices;

import com.albeza.common.lib.mvp.rx.observer.ResponseObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.albeza_v2.api2.MerchantCallbacks;
import com.albeza.albeza_v2.bean.DevCheckUpdateInfo;
import com.albeza.albeza_v2.presenter.base.BasePresenter;
import com.albeza.albeza_v2.presenter.base.Callbacks;

public class UnbindDevicesPresenter extends BasePresenter implements MerchantCallbacks.ChangeDevicesModel<DevCheckUpdateInfo.DataBean> {
    public UnbindDevicesPresenter(MvpView mView) {
        super(mView);
    }

    @Override
    public void onResult(String changeType, String snList, final Callbacks.ResultCallback<DevCheckUpdateInfo.DataBean> callback) {
        if (null == view) throw new IllegalStateException("=== unbindDevices mView is null===");
        if (null == callback) throw new IllegalStateException("=== resultCallBack is null===");
        params.put("changeType", changeType);
        // snList is sent as a single string value, so a list of serial numbers must already be
        // joined into one string by the caller.
        params.put("snList", snList);

        getApi().changeDevices(params).compose(RxSchedulers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResponseObserver<DevCheckUpdateInfo.DataBean>() {
                    @Override
                    public void onFailure(String tag, int status, String msg) {
                        callback.onFailure(tag, msg);
                    }

                    @Override
                    public void onSuccess(String tag, int status, DevCheckUpdateInfo.DataBean data, int total) {
                        callback.onSuccess(tag, data);
                    }
                });
    }
}
