/*
 * Asks the server whether a newer app version exists and forwards the CheckVersionInfo answer to a
 * callback. The tag given to the constructor is stored by the base class and reused when
 * checkVersion builds its ResponseObserver. Errors go through ErrorResumeFunction, and the
 * subscription is bound to the view before subscribing.
 */
package com.albeza.albeza_v2.check;

import com.albeza.common.lib.mvp.rx.observer.ResponseObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.albeza_v2.api2.MerchantCallbacks;
import com.albeza.albeza_v2.bean.CheckVersionInfo;
import com.albeza.albeza_v2.presenter.base.BasePresenter;
import com.albeza.albeza_v2.presenter.base.Callbacks;

/**
 * 检查是否有更新
 *
 */
public class CheckVersionModel extends BasePresenter implements MerchantCallbacks.CheckVersion<CheckVersionInfo> {

    public CheckVersionModel(String tag, MvpView view) {
        super(tag, view);
    }

    /**
     * 检查是否有更新
     */
    @Override
    public void checkVersion(final Callbacks.ResultCallback<CheckVersionInfo> resultCallBack) {
        // A null view or callback throws IllegalStateException before the request is created.
        if (view == null) {
            throw new IllegalStateException("=== checkVersion mView is null===");
        } else if (resultCallBack == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        getApi().checkVersion()
                .compose(RxSchedulers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResponseObserver<CheckVersionInfo>(tag) {
                    @Override
                    public void onFail(String tag, int code, String msg) {
                        resultCallBack.onFailure(tag, msg);
                    }

                    @Override
                    public void onSucceed(String tag, int code, CheckVersionInfo response, int count) {
                        resultCallBack.onSuccess(tag, response);
                    }
                });
    }
}
