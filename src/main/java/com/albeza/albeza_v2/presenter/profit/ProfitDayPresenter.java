/*
 * Loads day profit statistics by sending the inherited params map to getProfitDay and relays the
 * one DataBean result or the failure message to the caller. Nothing is added to params here, so
 * any filters have to be in the map before reqProfitDay is called.
 */
package com.albeza.albeza_v2.presenter.profit;

import com.albeza.common.lib.mvp.rx.observer.ResponseObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.albeza_v2.bean.ProfitDayInfo;
import com.albeza.albeza_v2.api2.MerchantCallbacks;
import com.albeza.albeza_v2.presenter.base.BasePresenter;
import com.albeza.albeza_v2.presenter.base.Callbacks.ResultCallback;

/**
 * @description: 分润统计Presenter
 */
public class ProfitDayPresenter extends BasePresenter implements MerchantCallbacks.ProfitDayRequest<ProfitDayInfo.DataBean> {
    public ProfitDayPresenter(String tag, MvpView view) {
        super(tag, view);
    }

    @Override
    public void reqProfitDay(final ResultCallback<ProfitDayInfo.DataBean> callback) {
        // The view is required because the chain binds to it; the callback check makes a null
        // callback fail at once rather than inside the asynchronous reply.
        if (view == null) {
            throw new IllegalStateException("=== reqProfitDay mView is null===");
        }
        if (callback == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }

        getApi().getProfitDay(params)
                .compose(RxSchedulers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResponseObserver<ProfitDayInfo.DataBean>(tag) {
                    @Override
                    public void onRequestFailed(String url, int code, String msg) {
                        callback.onFailure(url, msg);
                    }

                    @Override
                    public void onRequestSucceeded(String url, int code, ProfitDayInfo.DataBean response, int count) {
                        // code and count from the observer are dropped; only url and the bean
                        // reach the caller.
                        callback.onSuccess(url, response);
                    }
                });
    }
}
