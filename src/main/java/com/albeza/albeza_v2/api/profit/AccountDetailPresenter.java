/*
 * Fetches account detail for a caller-supplied parameter map and delivers the
 * ProfitAccInfo.DataBean, or the failure message, to a ResultCallback. The caller's map is merged
 * into the inherited params, and the same caller map is what reqAccDetail receives. Unlike most
 * requests here, the observer is built with the presenter's tag.
 */
package com.albeza.albeza_v2.api.profit;

import com.albeza.common.lib.mvp.rx.observer.ResponseObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.albeza_v2.api2.MerchantCallbacks.AccountDetailRequest;
import com.albeza.albeza_v2.bean.ProfitAccInfo;
import com.albeza.albeza_v2.presenter.base.BasePresenter;
import com.albeza.albeza_v2.presenter.base.Callbacks.ResultCallback;

import java.util.Map;

public class AccountDetailPresenter extends BasePresenter implements AccountDetailRequest<ProfitAccInfo.DataBean> {
    public AccountDetailPresenter(String tag, MvpView mView) {
        super(tag, mView);
    }

    @Override
    public void onResult(Map<String, Object> mParams, final ResultCallback<ProfitAccInfo.DataBean> callback) {
        // The view must be non-null because bindAutoDispose() is called on it; each check throws
        // before any request starts.
        if(view == null){
            throw new IllegalStateException("=== reqAccDetail mView is null===");
        }
        if(callback == null){
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        params.putAll(mParams);

        getApi().reqAccDetail(mParams)
                .compose(RxSchedulers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResponseObserver<ProfitAccInfo.DataBean>(tag) {
                    @Override
                    public void onFailure(String tag, int code, String message) {
                        callback.onFailure(tag, message);
                    }

                    @Override
                    public void onSuccess(String tag, int code, ProfitAccInfo.DataBean response, int count) {
                        callback.onSuccess(tag, response);
                    }
                });
    }
}
