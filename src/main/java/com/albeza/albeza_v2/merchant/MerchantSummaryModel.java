/*
 * Requests the overall merchant summary and hands it to a result callback. onResult checks the
 * inherited view and the callback, then calls merchantSummary through the shared scheduler and
 * error-resume transformers and the view's auto-dispose converter. An untagged observer forwards
 * each failure or success.
 */
package com.albeza.albeza_v2.merchant;

import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.common.lib.mvp.rx.observer.ResponseObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.albeza_v2.bean.MerchantSummary;
import com.albeza.albeza_v2.api2.MerchantCallbacks;
import com.albeza.albeza_v2.presenter.base.BasePresenter;
import com.albeza.albeza_v2.presenter.base.Callbacks;

public class MerchantSummaryModel extends BasePresenter implements MerchantCallbacks.MerchantSummaryRequest<MerchantSummary.DataBean> {
    public MerchantSummaryModel(MvpView mView) {
        super(mView);
    }

    @Override
    public void onResult(final Callbacks.ResultCallback<MerchantSummary.DataBean> callback) {
        // The view is dereferenced for bindAutoDispose, so it must be set before this call.
        if (null == view) {
            throw new IllegalStateException("=== merchantSummary mView is null===");
        }
        // A null callback would otherwise only fail when the response arrives, so it is rejected
        // here.
        if (null == callback) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }

        // onResult returns once the subscription is made; the callback is invoked later, when the
        // observer receives the outcome.
        getApi().merchantSummary()
                .compose(RxSchedulers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<MerchantSummary.DataBean>())
                .as(this.view.bindAutoDispose())
                .subscribe(new ResponseObserver<MerchantSummary.DataBean>(){
                    @Override
                    public void onFailed(String msgKey, int code, String jsonStr) {
                        callback.onFailure(msgKey, jsonStr);
                    }
                    @Override
                    public void onSucceeded(String msgKey, int code, MerchantSummary.DataBean msg, int extra) {
                        // Only the key and the summary reach the callback; the code and extra
                        // values are dropped.
                        callback.onSuccess(msgKey, msg);
                    }
                });

    }
}
