/*
 * Lists the replacement entries for one merchant and reports them to a result callback. onResult
 * checks the view and the callback, then calls listCanReplaceBpInfo with the merchant number. The
 * call goes through the shared scheduler and error-resume transformers and the view's auto-dispose
 * converter, and an untagged observer forwards the outcome.
 */
package com.albeza.albeza_v2.merchant;

import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.common.lib.mvp.rx.observer.ResponseObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.albeza_v2.bean.BpInfo;
import com.albeza.albeza_v2.api2.MerchantCallbacks;
import com.albeza.albeza_v2.presenter.base.BasePresenter;
import com.albeza.albeza_v2.presenter.base.Callbacks;

import java.util.List;

public class ReplaceableBpModel extends BasePresenter implements MerchantCallbacks.ReplaceableBpRequest<List<BpInfo.DataBean>> {
    public ReplaceableBpModel(MvpView mView) {
        super(mView);
    }

    @Override
    public void onResult(String merchantNo, final Callbacks.ResultCallback<List<BpInfo.DataBean>> callback) {
        // The view is required for bindAutoDispose, so a missing one stops the call early.
        if (null == view) {
            throw new IllegalStateException("=== listCanReplaceBpInfo mView is null===");
        }
        // Rejects a null callback before any request is started.
        if (null == callback) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }

        // merchantNo is passed through unchecked, so a null or empty value reaches the API call as
        // is.
        getApi().listCanReplaceBpInfo(merchantNo)
                .compose(RxSchedulers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<List<BpInfo.DataBean>>())
                .as(this.view.bindAutoDispose())
                .subscribe(new ResponseObserver<List<BpInfo.DataBean>>(){
                    @Override
                    public void onFailed(String msgKey, int code, String jsonStr) {
                        callback.onFailure(msgKey, jsonStr);
                    }
                    @Override
                    public void onSucceeded(String msgKey, int code, List<BpInfo.DataBean> msg, int extra) {
                        // The callback gets the key and the list; the code and extra values are
                        // discarded.
                        callback.onSuccess(msgKey, msg);
                    }
                });

    }
}
