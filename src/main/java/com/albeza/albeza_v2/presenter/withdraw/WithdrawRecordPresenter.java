/*
 * Loads one page of withdrawal records and reports it through a callback. Unlike its sibling
 * presenters, it does not use the inherited params map. The caller supplies the filter map, and
 * the page number and size go to getWithdrawRecord as separate string arguments. Every observer it
 * creates carries the fixed TAG.
 */
package com.albeza.albeza_v2.presenter.withdraw;

import androidx.annotation.NonNull;

import com.albeza.common.lib.mvp.rx.observer.ResponseObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.albeza_v2.bean.WithdrawRecordInfo;
import com.albeza.albeza_v2.api2.MerchantCallbacks;
import com.albeza.albeza_v2.presenter.base.BasePresenter;
import com.albeza.albeza_v2.presenter.base.Callbacks;

import java.util.Map;

/**
 * 提现记录
 */
public class WithdrawRecordPresenter extends BasePresenter implements MerchantCallbacks.IntIntMapCallback<WithdrawRecordInfo.DataBean> {

    /**
     * This fixed value is given to each ResponseObserver this presenter creates, in place of a
     * constructor-supplied tag.
     */
    private static final String TAG = "k";

    public WithdrawRecordPresenter(MvpView mView) {
        super(mView);
    }


    @Override
    public void reqWithdrawRecord(@NonNull int pageNo, @NonNull int pageSize, @NonNull Map<String, Object> params, Callbacks.ResultCallback<WithdrawRecordInfo.DataBean> resultCallback) {
        // The ints become decimal strings through concatenation, so pageNo 3 is sent as "3". The
        // caller's params map is passed through as given and is not merged with the inherited one.
        getApi().getWithdrawRecord(pageNo + "", pageSize + "", params)
                .compose(RxSchedulers.ioToMain())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResponseObserver<WithdrawRecordInfo.DataBean>(TAG) {
                    @Override
                    public void onRequestFailure(String tag, int code, String msg) {
                        // The callback receives only the tag and the message; the response code is
                        // dropped.
                        resultCallback.onFailure(tag, msg);
                    }

                    @Override
                    public void onRequestSuccess(String tag, int code, WithdrawRecordInfo.DataBean entiy, int msg) {
                        resultCallback.onSuccess(tag, entiy);
                    }
                });
    }
}
