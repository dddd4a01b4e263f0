/*
 * Requests today's merchant summary and reports it to a result callback. onResult checks that the
 * inherited view and the callback are set, then calls merchantSummaryToday. The call goes through
 * the shared scheduler and error-resume transformers and the view's auto-dispose converter, and an
 * untagged observer forwards failure or success.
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

public class TodayMerchantSummaryModel extends BasePresenter implements MerchantCallbacks.TodayMerchantSummaryRequest<MerchantSummary.DataBean> {
    public TodayMerchantSummaryModel(MvpView mView) {
        super(mView);
    }

    @Override
    public void onResult(final Callbacks.ResultCallback<MerchantSummary.DataBean> callback) {
        // bindAutoDispose is called on the view below, so a null view is rejected before the
        // request.
        if (null == view) {
            throw new IllegalStateException("=== merchantSummaryToday mView is null===");
        }
        // There is no annotation on the callback parameter; this check is the only guard against
        // null.
        if (null == callback) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }

        // An upstream error is handed to ErrorResumeFunction, and the source it returns replaces
        // the failed one, so the observer's failure path depends on that function.
        getApi().merchantSummaryToday()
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
                        // The code and extra values are dropped; the callback receives the key and
                        // the summary.
                        callback.onSuccess(msgKey, msg);
                    }
                });

    }
}
