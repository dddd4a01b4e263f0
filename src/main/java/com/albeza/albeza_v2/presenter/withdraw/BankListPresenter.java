/*
 * Requests the list of all bank information and delivers the DataBean to a ResultCallback. No
 * parameters are sent. The observable passes through the scheduler transformer, error-resume
 * function and view auto-dispose converter, and the observer maps failure and success directly
 * onto the callback.
 */
package com.albeza.albeza_v2.presenter.withdraw;

import com.albeza.common.lib.mvp.rx.observer.ResponseObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.albeza_v2.bean.BankListInfo;
import com.albeza.albeza_v2.api2.MerchantCallbacks;
import com.albeza.albeza_v2.presenter.base.BasePresenter;
import com.albeza.albeza_v2.presenter.base.Callbacks;

/**
 * - desc 查询所有银行信息
 */
public class BankListPresenter extends BasePresenter implements MerchantCallbacks.BankListModel<BankListInfo.DataBean> {

    /**
     * Passed to the ResponseObserver constructor in place of the inherited tag, which is null
     * here.
     */
    private static final String TAG = "a";

    public BankListPresenter(MvpView mView) {
        super(mView);
    }

    @Override
    public void reqBankList(final Callbacks.ResultCallback<BankListInfo.DataBean> resultCallBack) {
        // view is not checked, but it must be non-null because view.bindAutoDispose() is called on
        // it below.
        if (resultCallBack == null)
            throw new IllegalStateException("=== resultCallBack is null===");

        getApi().getBankInfoList()
                .compose(RxSchedulers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResponseObserver<BankListInfo.DataBean>(TAG) {
                    @Override
                    public void onRequestFailure(String tag, int code, String message) {
                        // Every failure, whatever its code, goes to onFailure; this presenter has
                        // no code-200 success case.
                        resultCallBack.onFailure(tag, message);
                    }

                    @Override
                    public void onRequestSuccess(String tag, int code, BankListInfo.DataBean response, int count) {
                        // count is ignored; only the DataBean is forwarded.
                        resultCallBack.onSuccess(tag, response);
                    }
                });
    }
}
