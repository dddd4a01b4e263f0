/*
 * Requests parent code information, a call that takes no parameters, and delivers the resulting
 * bean to a result callback. The method checks that a view and callback exist, calls the API,
 * applies the shared scheduler and error-resume transformers, binds the subscription to the view,
 * and forwards either the failure message or the data.
 */
package com.albeza.albeza_v2.activationcode;

import com.albeza.common.lib.mvp.rx.observer.ResponseObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.albeza_v2.bean.ParentCodeInfo;
import com.albeza.albeza_v2.api2.MerchantCallbacks;
import com.albeza.albeza_v2.presenter.base.BasePresenter;
import com.albeza.albeza_v2.presenter.base.Callbacks;

public class ParentCodeInfoPresenter extends BasePresenter implements
        MerchantCallbacks.ParentCodeInfoCallback<ParentCodeInfo.DataBean>{

    public ParentCodeInfoPresenter(String tag, MvpView mView){
        super(tag, mView);
    }

    @Override
    public void reqParentCodeInfo(final Callbacks.ResultCallback<ParentCodeInfo.DataBean> callback) {
        // Throws before any request when no view is attached, since the subscription is bound to
        // it below.
        if (view == null) {
            throw new IllegalStateException("=== reqParentCodeInfo mView is null===");
        }
        // Both observer branches call the callback, so a null one is refused up front.
        if (callback == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }

        // No map or params are sent here, unlike the other presenters in this package.
        getApi().getParentCodeInfo()
                .compose(RxSchedulers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResponseObserver<ParentCodeInfo.DataBean>() {

                    @Override
                    public void onFailed(String tag, int code, String msg) {
                        // The failure code is dropped; tag and message are passed on.
                        callback.onFailure(tag, msg);
                    }

                    @Override
                    public void onSucceeded(String tag, int code, ParentCodeInfo.DataBean data, int cnt) {
                        // code and cnt are ignored; the bean is forwarded as is.
                        callback.onSuccess(tag, data);
                    }
                });

    }
}
