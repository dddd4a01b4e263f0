/*
 * Requests merchant parameters and passes them to a result callback. onResult takes no input
 * beyond the callback and checks that the inherited view and the callback are set. It then runs
 * getMerchantParams through the shared scheduler and error-resume transformers and the view's
 * auto-dispose converter, and an untagged observer forwards failure or success.
 */
package com.albeza.albeza_v2.merchant;

import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.common.lib.mvp.rx.observer.ResponseObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.albeza_v2.bean.MerchantParamsInfo;
import com.albeza.albeza_v2.api2.MerchantCallbacks;
import com.albeza.albeza_v2.presenter.base.BasePresenter;
import com.albeza.albeza_v2.presenter.base.Callbacks;

public class MerchantParamsModel extends BasePresenter implements MerchantCallbacks.MerchantParamsRequest<MerchantParamsInfo.DataBean> {
    public MerchantParamsModel(MvpView mView) {
        super(mView);
    }

    @Override
    public void onResult(final Callbacks.ResultCallback<MerchantParamsInfo.DataBean> callback) {
        // bindAutoDispose is called on the view below, so a null view is rejected first.
        if (null == view) {
            throw new IllegalStateException("=== listMerchantInfo mView is null===");
        }
        // An explicit check, since there is no annotation to mark the callback as required.
        if (null == callback) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }

        // An upstream error goes to ErrorResumeFunction, and the source it returns takes the
        // failed one's place before the observer sees anything.
        getApi().getMerchantParams()
                .compose(RxSchedulers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<MerchantParamsInfo.DataBean>())
                .as(this.view.bindAutoDispose())
                .subscribe(new ResponseObserver<MerchantParamsInfo.DataBean>(){
                    @Override
                    public void onFailed(String msgKey, int code, String jsonStr) {
                        callback.onFailure(msgKey, jsonStr);
                    }
                    @Override
                    public void onSucceeded(String msgKey, int code, MerchantParamsInfo.DataBean msg, int extra) {
                        // The code and extra values are dropped; the callback receives the key and
                        // the data.
                        callback.onSuccess(msgKey, msg);
                    }
                });

    }
}
