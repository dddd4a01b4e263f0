/*
 * Requests the profit balance using the inherited params map as it stands, with no keys added
 * here, so whatever is already in that map is what the server receives. The single DataBean reply
 * goes to onSuccess and any failure message to onFailure, both paired with the request url.
 */
package com.albeza.albeza_v2.presenter.profit;

import com.albeza.common.lib.mvp.rx.observer.ResponseObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.albeza_v2.bean.ProfitBalanceInfo;
import com.albeza.albeza_v2.api2.MerchantCallbacks;
import com.albeza.albeza_v2.presenter.base.BasePresenter;
import com.albeza.albeza_v2.presenter.base.Callbacks.ResultCallback;

/**
 * @description: 分润账户Presenter
 */
public class ProfitBalancePresenter extends BasePresenter implements MerchantCallbacks.ProfitBalanceRequest<ProfitBalanceInfo.DataBean> {

    public ProfitBalancePresenter(String tag, MvpView view) {
        super(tag, view);
    }

    @Override
    public void reqProfitBalance(final ResultCallback<ProfitBalanceInfo.DataBean> callback) {
        // Both checks come before the request: view for the lifecycle binding below, callback
        // because both observer hooks call it.
        if (view == null) {
            throw new IllegalStateException("=== reqProfitBalance mView is null===");
        }
        if (callback == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }

        // compose applies the shared scheduler transformer, and onErrorResumeNext hands stream
        // errors to ErrorResumeFunction before the subscription is tied to the view.
        getApi().getProfitBalance(params)
                .compose(RxSchedulers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResponseObserver<ProfitBalanceInfo.DataBean>(tag) {
                    @Override
                    public void onRequestFailed(String url, int code, String msg) {
                        callback.onFailure(url, msg);
                    }

                    @Override
                    public void onRequestSucceeded(String url, int code, ProfitBalanceInfo.DataBean response, int count) {
                        callback.onSuccess(url, response);
                    }
                });
    }
}
