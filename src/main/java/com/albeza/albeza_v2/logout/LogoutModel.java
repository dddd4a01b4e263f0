/*
 * Calls the logout endpoint and reports the outcome to a result callback. onResult takes no
 * request data. It only requires the inherited view and the callback, then runs logout through the
 * shared scheduler and error-resume transformers and the view's auto-dispose converter. A tagged
 * observer forwards the failure or the String result.
 */
package com.albeza.albeza_v2.logout;

import androidx.annotation.NonNull;

import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.common.lib.mvp.rx.observer.ResponseObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.albeza_v2.api2.MerchantCallbacks;
import com.albeza.albeza_v2.presenter.base.BasePresenter;
import com.albeza.albeza_v2.presenter.base.Callbacks;

public class LogoutModel extends BasePresenter implements MerchantCallbacks.LogoutRequest<String> {

    public LogoutModel(String tag, MvpView mvpView) {
        super(tag, mvpView);
    }

    @Override
    public void onResult(@NonNull final Callbacks.ResultCallback<String> callback) {
        if (null == view) {
            // bindAutoDispose needs the view, so its absence stops the call before any request.
            throw new IllegalStateException("=== LogoutModel mView is null===");
        }
        if (null == callback) {
            // @NonNull is not enforced at runtime, hence this explicit check.
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        getApi().logout()
                .compose(RxSchedulers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<String>())
                .as(this.view.bindAutoDispose())
                .subscribe(new ResponseObserver<String>(this.tag) {
                    @Override
                    public void onFailed(String msgKey, int code, String jsonStr) {
                        callback.onFailure(msgKey, jsonStr);
                    }
                    @Override
                    public void onSucceeded(String msgKey, int code, String msg, int extra) {
                        // The payload is a String, passed to the callback along with the message
                        // key.
                        callback.onSuccess(msgKey, msg);
                    }
                });
    }
}
