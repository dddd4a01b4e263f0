/*
 * Loads a list of managed devices using a caller-built filter map and reports the list and its
 * total through a progress callback. onResult validates its inputs, copies every entry of the map
 * into the inherited params, and subscribes to queryDevicesList through the same scheduling,
 * error-resume and auto-dispose chain. The observer turns a failure whose status is 200 into a
 * success with no data, so only non-200 failures reach the callback's failure path.
 */
package com.albeza.albeza_v2.presenter.devices;

import com.albeza.common.lib.mvp.rx.observer.ResponseObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.albeza_v2.api2.MerchantCallbacks;
import com.albeza.albeza_v2.bean.DevicesManageListInfo;
import com.albeza.albeza_v2.presenter.base.BasePresenter;
import com.albeza.albeza_v2.presenter.base.Callbacks;

import java.util.List;
import java.util.Map;

public class DevicesListPresenter extends BasePresenter implements MerchantCallbacks.DevicesListModel<List<DevicesManageListInfo.DataBean>> {
    public DevicesListPresenter(String tag, MvpView mView) {
        super(tag, mView);
    }

    @Override
    public void onResult(Map<String, Object> map, final Callbacks.ProgressCallback<List<DevicesManageListInfo.DataBean>> callback) {
        if (null == view) throw new IllegalStateException("=== queryDevicesList mView is null===");
        if (null == callback) throw new IllegalStateException("=== resultCallBack is null===");

        // putAll copies every key from map, and a key already present in params is overwritten by
        // the caller's value.
        params.putAll(map);

        getApi().queryDevicesList(params).compose(RxSchedulers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResponseObserver<List<DevicesManageListInfo.DataBean>>(tag) {
                    @Override
                    public void onFailure(String tag, int status, String msg) {
                        // a 200 status reaching the failure path means an empty list
                        if (200 == status) {
                            // For example, status 200 gives onSuccess(tag, null, 0), so the
                            // callback must handle null data with a zero total. Any other status,
                            // such as 404, goes to onFailure.
                            callback.onSuccess(tag, null, 0);
                        } else {
                            callback.onFailure(tag, msg);
                        }
                    }

                    @Override
                    public void onSuccess(String tag, int status, List<DevicesManageListInfo.DataBean> data, int total) {
                        callback.onSuccess(tag, data, total);
                    }
                });
    }
}
