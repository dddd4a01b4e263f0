/*
 * Looks up one transaction order by its order number and delivers the detail bean to a result
 * callback. The method checks for a view and callback, sends only the order number to the API,
 * applies the shared scheduler and error-resume transformers, and binds the subscription to the
 * view. Like the activation code list, it treats a failure carrying code 200 as a success with no
 * data rather than an error.
 */
package com.albeza.albeza_v2.api.trans;

import com.albeza.common.lib.mvp.rx.observer.ResponseObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.albeza_v2.bean.TransOrderDetailInfo;
import com.albeza.albeza_v2.api2.MerchantCallbacks;
import com.albeza.albeza_v2.presenter.base.BasePresenter;
import com.albeza.albeza_v2.presenter.base.Callbacks;

public class TransOrderDetailPresenter extends BasePresenter implements
        MerchantCallbacks.TransOrderDetailCallback<TransOrderDetailInfo.DataBean> {

    public TransOrderDetailPresenter(String tag, MvpView mView){
        super(tag, mView);
    }

    @Override
    public void queryTransDetail(String orderNo, final Callbacks.ResultCallback<TransOrderDetailInfo.DataBean> callback) {
        // A missing view throws IllegalStateException before any request, since bindAutoDispose
        // below needs it.
        if (view == null)
            throw new IllegalStateException("=== queryTransDetail mView is null===");
        // Both observer branches call the callback, so a null one is rejected before the request.
        if (callback == null)
            throw new IllegalStateException("=== resultCallBack is null===");

        // Only orderNo is sent; the inherited params map is not used here.
        getApi().getTransOrderDetail(orderNo)
                .compose(RxSchedulers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResponseObserver<TransOrderDetailInfo.DataBean>() {
                    @Override
                    public void onFailed(String tag, int code, String msg) {
                        // A 200 code without data is reported as an empty success
                        if (200 == code) {
                            // The two-argument onSuccess gets null data, so callers must
                            // null-check the bean even on success.
                            callback.onSuccess(tag, null);
                        } else {
                            // Any other code is a real failure; its numeric value is dropped and
                            // only tag and message are passed on.
                            callback.onFailure(tag, msg);
                        }
                    }

                    @Override
                    public void onSucceeded(String tag, int code, TransOrderDetailInfo.DataBean data, int cnt) {
                        // code and cnt are ignored; the bean is forwarded as received.
                        callback.onSuccess(tag, data);
                    }
                });
    }
}
