/*
 * Fetches the list of business products and hands it to a caller-supplied callback. The
 * constructor passes the tag and view up to BasePresenter, whose inherited view, tag and getApi()
 * the request method uses. reqBusinessProducts checks its preconditions, then builds one Rx chain
 * from the API call, binds it to the view, and maps the observer's failure and success hooks onto
 * the callback.
 */
package com.albeza.albeza_v2.businessproduct;

import androidx.annotation.NonNull;

import com.albeza.common.lib.mvp.rx.observer.ResponseObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.albeza_v2.bean.BusinessProductInfo;
import com.albeza.albeza_v2.api2.MerchantCallbacks;
import com.albeza.albeza_v2.presenter.base.BasePresenter;
import com.albeza.albeza_v2.presenter.base.Callbacks;

import java.util.List;

/**
 * 业务产品展示
 **/

public class BusinessProductPresenter extends BasePresenter implements MerchantCallbacks.BusinessProductCallback<List<BusinessProductInfo.DataBean>> {
    public BusinessProductPresenter(String tag, MvpView mView) {
        super(tag, mView);
    }

    @Override
    public void reqBusinessProducts(@NonNull final Callbacks.ResultCallback<List<BusinessProductInfo.DataBean>> resultCallBack) {

        // Both checks run before anything is subscribed, so a missing view or callback fails fast
        // with IllegalStateException instead of starting a request.
        if (null == view) {
            throw new IllegalStateException("=== CountByBusinessProductModel mView is null===");
        }

        if (null == resultCallBack) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }

        // Errors pass through ErrorResumeFunction, which supplies the stream the observer
        // continues with, and the subscription is tied to the view through bindAutoDispose.
        getApi().getBusinessProducts()
                .compose(RxSchedulers.ioToMain())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResponseObserver<List<BusinessProductInfo.DataBean>>(tag) {
                    @Override
                    public void onRequestFailure(String tag, int code, String msg) {
                        // The numeric response code is not forwarded; the callback only gets the
                        // tag and the message.
                        resultCallBack.onFailure(tag, msg);
                    }

                    @Override
                    public void onRequestSuccess(String tag, int code, List<BusinessProductInfo.DataBean> entiy, int msg) {
                        resultCallBack.onSuccess(tag, entiy);
                    }
                });

    }
}
