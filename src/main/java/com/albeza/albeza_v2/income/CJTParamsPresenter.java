/*
 * Requests CJTParams data from the API and forwards it to a caller's callback. It uses the
 * view-only BasePresenter constructor, so it has no tag of its own. reqCJTParams checks the view
 * and callback, then subscribes one Rx chain bound to the view.
 */
package com.albeza.albeza_v2.income;

import com.albeza.common.lib.mvp.rx.observer.ResponseObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.albeza_v2.bean.CJTParams;
import com.albeza.albeza_v2.api2.MerchantCallbacks;
import com.albeza.albeza_v2.presenter.base.BasePresenter;
import com.albeza.albeza_v2.presenter.base.Callbacks;

public class CJTParamsPresenter extends BasePresenter implements MerchantCallbacks.CJTParamsCallback<CJTParams.DataBean> {


    public CJTParamsPresenter(MvpView mView) {
        super(mView);
    }

    @Override
    public void reqCJTParams(final Callbacks.ResultCallback<CJTParams.DataBean> resultCallBack) {
        // Both preconditions are checked before the request is built, so a null view or callback
        // throws IllegalStateException and no call is made.
        if (null == view) {
            throw new IllegalStateException("=== reqCJTParams mView is null===");
        }

        if (null == resultCallBack) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        // The platform argument is the fixed string "android". ResponseObserver is built with no
        // tag here, so the tag the hooks receive comes from the observer.
        getApi().getCJTParams("android")
                .compose(RxSchedulers.ioToMain())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResponseObserver<CJTParams.DataBean>() {
                    @Override
                    public void onRequestFailure(String tag, int code, String msg) {
                        // The response code is dropped; only the tag and message reach the caller.
                        resultCallBack.onFailure(tag, msg);
                    }

                    @Override
                    public void onRequestSuccess(String tag, int code, CJTParams.DataBean entiy, int msg) {
                        resultCallBack.onSuccess(tag, entiy);
                    }
                });
    }


}
