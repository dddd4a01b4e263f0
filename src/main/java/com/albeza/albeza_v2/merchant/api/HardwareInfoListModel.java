/*
 * Fetches the hardware info list for one agent number and passes it to a progress callback.
 * onResult first checks its preconditions. It then asks the inherited API for the list, applies
 * the RxSchedulers schedulers and routes stream errors through ErrorResumeFunction. Finally it
 * binds the subscription to the view and relays the observer's outcome unchanged.
 */
package com.albeza.albeza_v2.merchant.api;

import com.albeza.common.lib.mvp.rx.observer.ResponseObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.albeza_v2.bean.HardWareInfo;
import com.albeza.albeza_v2.api2.MerchantCallbacks;
import com.albeza.albeza_v2.presenter.base.BasePresenter;
import com.albeza.albeza_v2.presenter.base.Callbacks;

import java.util.List;

public class HardwareInfoListModel extends BasePresenter implements MerchantCallbacks.HardwareInfoListCallback<List<HardWareInfo.DataBean>> {

    public HardwareInfoListModel(String tag, MvpView mvpView) {
        super(tag, mvpView);
    }


    /**
     * Throws IllegalStateException before any request when the view or callback is null. A failure
     * reaches callback.onFailure with only tag and message, so the code is dropped. A success
     * forwards both the list and its count.
     */
    @Override
    public void onResult(String agentNo, final Callbacks.ProgressCallback<List<HardWareInfo.DataBean>> callback) {
        if (view == null) {
            throw new IllegalStateException("=== InsertMerInfoListModel mView is null===");
        }
        if (callback == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        getApi().getHardwareInfoList(agentNo)
                .compose(RxSchedulers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResponseObserver<List<HardWareInfo.DataBean>>() {
                    // The tag parameter shadows the presenter's inherited tag field, so the tag
                    // handed on is the one the observer reports.
                    @Override
                    public void onFailed(String tag, int code, String message) {
                        callback.onFailure(tag, message);
                    }

                    @Override
                    public void onSucceeded(String tag, int code, List<HardWareInfo.DataBean> response, int count) {
                        callback.onSuccess(tag, response, count);

                    }
                });
    }
}
