/*
 * Loads one page of transaction income for a selection type and delivers it to a callback.
 * reqTransactionIncome validates the view and callback, then fills the inherited params map with
 * paging and selection values. It sends that map to getTransactionIncome and binds the
 * subscription to the view so it follows the view's lifecycle.
 */
package com.albeza.albeza_v2.income;

import com.albeza.common.lib.mvp.rx.observer.ResponseObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.albeza_v2.bean.TransactionIncomeInfo;
import com.albeza.albeza_v2.api2.MerchantCallbacks;
import com.albeza.albeza_v2.presenter.base.BasePresenter;
import com.albeza.albeza_v2.presenter.base.Callbacks;

public class TransactionIncomePresenter extends BasePresenter implements MerchantCallbacks.TransactionIncomeCallback<TransactionIncomeInfo.DataBean> {
    public TransactionIncomePresenter(MvpView mView) {
        super(mView);
    }

    @Override
    public void reqTransactionIncome(int pageNo, int pageSize, String select_type, final Callbacks.ResultCallback<TransactionIncomeInfo.DataBean> resultCallBack) {
        // These checks fail fast with IllegalStateException, before any params entry is written or
        // any request is started.
        if (null == view) {
            throw new IllegalStateException("=== getTransactionIncomeInfo mView is null===");
        }

        if (null == resultCallBack) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        // The paging values are stringified, so pageNo 1 and pageSize 10 are stored as "1" and
        // "10". Because params is presenter state and is sent whole, keys left in it by earlier
        // use on the same instance are sent again.
        params.put("pageNo", String.valueOf(pageNo));
        params.put("pageSize", String.valueOf(pageSize));
        params.put("select_type", select_type);

        getApi().getTransactionIncome(params)
                .compose(RxSchedulers.ioToMain())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResponseObserver<TransactionIncomeInfo.DataBean>() {
                    @Override
                    public void onRequestFailure(String tag, int code, String msg) {
                        // Only the tag and message are forwarded; the numeric code stays inside
                        // the observer.
                        resultCallBack.onFailure(tag, msg);
                    }

                    @Override
                    public void onRequestSuccess(String tag, int code, TransactionIncomeInfo.DataBean entiy, int msg) {
                        // The decoded DataBean is passed through as received, with the tag the
                        // observer supplies.
                        resultCallBack.onSuccess(tag, entiy);
                    }
                });
    }
}
