/*
 * Fetches address data for selection, takes no arguments, and returns the result through a
 * callback the caller supplies. onResult requires a view and a callback and calls
 * getApi().getSelectAddress. It applies the shared scheduler and error-resume transformers, binds
 * the stream through the view and subscribes.
 */
package com.albeza.albeza_v2.acquiring;

import com.albeza.common.lib.mvp.rx.observer.ResponseObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.albeza_v2.api2.MerchantCallbacks;
import com.albeza.albeza_v2.bean.SelectAdreesInfo;
import com.albeza.albeza_v2.presenter.base.BasePresenter;
import com.albeza.albeza_v2.presenter.base.Callbacks;

/**
 * describe：获取地址信息
 */
public class SelectAddressQuery extends BasePresenter implements MerchantCallbacks.SelectAddressCallback<SelectAdreesInfo.DataBean> {

    public SelectAddressQuery(MvpView mView) {
        super(mView);
    }

    @Override
    public void onResult(final Callbacks.ResultCallback<SelectAdreesInfo.DataBean> globalCallback) {
        // Both checks throw IllegalStateException, so a missing view or callback fails at call
        // time and no request is sent.
        if (view == null) {
            throw new IllegalStateException("=== getAcqMerMcc mView is null===");
        }
        if (globalCallback == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        getApi().getSelectAddress()
                .compose(RxSchedulers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<SelectAdreesInfo.DataBean>())
                .as(view.bindAutoDispose())
                .subscribe(new ResponseObserver<SelectAdreesInfo.DataBean>() {

                    // The decoded DataBean is passed on unchecked; the code and count the observer
                    // receives are dropped, and on failure only the message is kept.
                    @Override
                    public void onSuccess(String tag, int code, SelectAdreesInfo.DataBean response, int count) {
                        globalCallback.onSuccess(tag, response);
                    }

                    @Override
                    public void onFailure(String tag, int code, String message) {
                        globalCallback.onFailure(tag, message);
                    }
                });
    }


}
