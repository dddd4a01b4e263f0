/*
 * Fetches profit details with the inherited params map and passes the DataBean result or error
 * message back. The interface is implemented without a type argument and the callback is raw, so
 * the bean reaches onSuccess unchecked by the compiler and the caller has to know it receives a
 * ProfitInfo.DataBean.
 */
package com.albeza.albeza_v2.presenter.profit;

import com.albeza.common.lib.mvp.rx.observer.ResponseObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.albeza_v2.bean.ProfitInfo;
import com.albeza.albeza_v2.api2.MerchantCallbacks;
import com.albeza.albeza_v2.presenter.base.BasePresenter;
import com.albeza.albeza_v2.presenter.base.Callbacks.ResultCallback;

/**
 * @description: 分润详情Presenter
 */
public class ProfitInfoPresenter extends BasePresenter implements MerchantCallbacks.ProfitInfoRequest {
    public ProfitInfoPresenter(String tag, MvpView view) {
        super(tag, view);
    }

    @Override
    public void reqProfitInfo(final ResultCallback callback) {
        // Checked before subscribing because the chain needs view.bindAutoDispose and both hooks
        // call the callback.
        if (view == null) {
            throw new IllegalStateException("=== reqProfitInfo mView is null===");
        }
        if (callback == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }

        getApi().getProfitInfo(params)
                .compose(RxSchedulers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResponseObserver<ProfitInfo.DataBean>(tag) {
                    @Override
                    public void onRequestFailed(String url, int code, String msg) {
                        callback.onFailure(url, msg);
                    }

                    @Override
                    public void onRequestSucceeded(String url, int code, ProfitInfo.DataBean response, int count) {
                        callback.onSuccess(url, response);
                    }
                });
    }
}
