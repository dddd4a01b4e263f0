/*
 * Looks up bank branch data for a city and account number, using an update flag and the merchant
 * and application numbers as extra criteria. onResult puts the five arguments into the inherited
 * params map and calls getApi().getBankAndCnap with it. Unlike the other queries, a delivered
 * response is checked again, and its own status flag decides whether the caller sees success or
 * failure.
 */
package com.albeza.albeza_v2.acquiring;

import com.albeza.common.lib.mvp.rx.observer.ResponseObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.albeza_v2.api2.MerchantCallbacks;
import com.albeza.albeza_v2.bean.BankAndCnapInfo;
import com.albeza.albeza_v2.presenter.base.BasePresenter;
import com.albeza.albeza_v2.presenter.base.Callbacks;

/**
 * describe：查询 支行
 */
public class BankCnapQuery extends BasePresenter implements MerchantCallbacks.BankAndCnapCallback<BankAndCnapInfo.DataBean> {
    public BankCnapQuery(MvpView mView) {
        super(mView);
    }

    @Override
    public void onResult(String city_name, String account_no, String updateFlag, String merchant_no, String acq_into_no, final Callbacks.ResultCallback<BankAndCnapInfo.DataBean> globalCallback) {
        if (view == null) {
            throw new IllegalStateException("=== getBankAndCnap mView is null===");
        }
        if (globalCallback == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        // The five values are written under fixed keys and replace whatever those keys held from
        // an earlier call on this instance.
        params.put("city_name", city_name);
        params.put("account_no", account_no);
        params.put("updateFlag", updateFlag);
        params.put("merchant_no", merchant_no);
        params.put("acq_into_no", acq_into_no);
        getApi().getBankAndCnap(params)
                .compose(RxSchedulers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<BankAndCnapInfo.DataBean>())
                .as(view.bindAutoDispose())
                .subscribe(new ResponseObserver<BankAndCnapInfo.DataBean>() {

                    @Override
                    public void onSuccess(String tag, int code, BankAndCnapInfo.DataBean response, int count) {
                        // A success at the transport level can still carry a false status; in that
                        // case the caller's onFailure receives the response's own message, not the
                        // decoded object.
                        if (response.isStatus()) {
                            globalCallback.onSuccess(tag, response);
                        } else {
                            globalCallback.onFailure(tag, response.getMsg());
                        }

                    }

                    @Override
                    public void onFailure(String tag, int code, String message) {
                        globalCallback.onFailure(tag, message);
                    }
                });
    }
}
