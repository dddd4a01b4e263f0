/*
 * Requests a token as a plain String and returns it through a result callback. getFloor9Token
 * checks that the view and the callback are present, then sends the inherited params map. Errors
 * are handled through ErrorResumeFunction, the subscription is bound to the view, and either the
 * failure message or the token is forwarded.
 */
package com.albeza.albeza_v2.check;

import com.albeza.common.lib.mvp.rx.observer.ResponseObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.albeza_v2.api2.MerchantCallbacks;
import com.albeza.albeza_v2.presenter.base.BasePresenter;
import com.albeza.albeza_v2.presenter.base.Callbacks;

/**
 * 获取Floor9Token
 *
 */

public class Floor9TokenModel extends BasePresenter implements MerchantCallbacks.Floor9Token<String> {

    public Floor9TokenModel(MvpView view) {
        super(view);
    }

    /**
     * 获取Floor9Token
     */
    @Override
    public void getFloor9Token(final Callbacks.ResultCallback<String> resultCallBack) {
        // A null view or callback throws IllegalStateException before any request is made.
        if (view == null) {
            throw new IllegalStateException("=== getFloor9Token mView is null===");
        } else if (resultCallBack == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        // No entries are added to params here, so the request carries whatever the map already
        // holds.
        getApi().getFloor9Token(params)
                .compose(RxSchedulers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResponseObserver<String>() {
                    @Override
                    public void onFail(String tag, int code, String msg) {
                        resultCallBack.onFailure(tag, msg);
                    }

                    @Override
                    public void onSucceed(String tag, int code, String response, int count) {
                        // The response string itself is the token handed to onSuccess; the code
                        // and the count are dropped.
                        resultCallBack.onSuccess(tag, response);
                    }
                });

    }
}
