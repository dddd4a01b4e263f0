/*
 * Requests the suspend configuration and hands it to a result callback. onResult rejects a missing
 * view or callback with IllegalStateException, then calls getSuspendConfig. The call goes through
 * the shared scheduler and error-resume transformers, is bound to the view's auto-dispose
 * converter and is subscribed with an untagged observer that forwards the outcome.
 */
package com.albeza.albeza_v2.home;

import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.common.lib.mvp.rx.observer.ResponseObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.albeza_v2.bean.SuspendConfigInfo;
import com.albeza.albeza_v2.api2.MerchantCallbacks;
import com.albeza.albeza_v2.presenter.base.BasePresenter;
import com.albeza.albeza_v2.presenter.base.Callbacks;

public class SuspendConfigModel extends BasePresenter implements MerchantCallbacks.SuspendConfigRequest<SuspendConfigInfo.DataBean> {
    /**
     * No tag is taken, so the observer below uses its no-argument constructor.
     */
    public SuspendConfigModel(MvpView mView) {
        super(mView);
    }

    @Override
    public void onResult(final Callbacks.ResultCallback<SuspendConfigInfo.DataBean> callback) {
        if (null == view) {
            // The view must exist before the call, because bindAutoDispose is invoked on it.
            throw new IllegalStateException("=== memberEntrance mView is null===");
        }
        if (null == callback) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }

        getApi().getSuspendConfig()
                .compose(RxSchedulers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<SuspendConfigInfo.DataBean>())
                .as(this.view.bindAutoDispose())
                .subscribe(new ResponseObserver<SuspendConfigInfo.DataBean>(){
                    @Override
                    public void onFailed(String msgKey, int code, String jsonStr) {
                        callback.onFailure(msgKey, jsonStr);
                    }
                    @Override
                    public void onSucceeded(String msgKey, int code, SuspendConfigInfo.DataBean msg, int extra) {
                        // The code and extra values are dropped; the callback receives only the
                        // key and the data.
                        callback.onSuccess(msgKey, msg);
                    }
                });

    }
}
