/*
 * Loads the details of one merchant and reports them to a result callback. onResult checks the
 * view and the callback, then calls getMerchantDetails with the given merchant number. The call
 * goes through the shared scheduler and error-resume transformers and the view's auto-dispose
 * converter, and an untagged observer forwards the outcome.
 */
package com.albeza.albeza_v2.merchant;

import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.common.lib.mvp.rx.observer.ResponseObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.albeza_v2.bean.MenchantDetailInfo;
import com.albeza.albeza_v2.api2.MerchantCallbacks;
import com.albeza.albeza_v2.presenter.base.BasePresenter;
import com.albeza.albeza_v2.presenter.base.Callbacks;

public class MerchantDetailModel extends BasePresenter implements MerchantCallbacks.MerchantDetailRequest<MenchantDetailInfo.DataBean> {
    public MerchantDetailModel(MvpView mView) {
        super(mView);
    }

    @Override
    public void onResult(String merchantNo, final Callbacks.ResultCallback<MenchantDetailInfo.DataBean> callback) {
        if (null == view) {
            // The view is needed for bindAutoDispose, so its absence is caught before the request.
            throw new IllegalStateException("=== getMerchantDetails mView is null===");
        }
        if (null == callback) {
            // A null callback is rejected here rather than failing inside the observer later.
            throw new IllegalStateException("=== resultCallBack is null===");
        }

        // merchantNo is passed through as given; a null or empty value is not checked in this
        // method.
        getApi().getMerchantDetails(merchantNo)
                .compose(RxSchedulers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<MenchantDetailInfo.DataBean>())
                .as(this.view.bindAutoDispose())
                .subscribe(new ResponseObserver<MenchantDetailInfo.DataBean>(){
                    @Override
                    public void onFailed(String msgKey, int code, String jsonStr) {
                        callback.onFailure(msgKey, jsonStr);
                    }
                    @Override
                    public void onSucceeded(String msgKey, int code, MenchantDetailInfo.DataBean msg, int extra) {
                        // Only the key and the detail data are forwarded; the code and extra
                        // values are dropped.
                        callback.onSuccess(msgKey, msg);
                    }
                });

    }
}
