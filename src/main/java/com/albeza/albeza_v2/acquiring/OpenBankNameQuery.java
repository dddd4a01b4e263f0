/*
 * Asks the server for the name of the bank that opened a given settlement account, and hands the
 * result to the caller. onResult sends only that number to getApi().getOpenBankName. It applies
 * the shared scheduler and error-resume transformers and binds the stream through the view. It
 * forwards the decoded OpenBankNameInfo or the failure message.
 */
package com.albeza.albeza_v2.acquiring;

import androidx.annotation.NonNull;

import com.albeza.common.lib.mvp.rx.observer.ResponseObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.albeza_v2.api2.MerchantCallbacks;
import com.albeza.albeza_v2.bean.OpenBankNameInfo;
import com.albeza.albeza_v2.presenter.base.BasePresenter;
import com.albeza.albeza_v2.presenter.base.Callbacks;

/**
 * describe：查询开户行名
 */
public class OpenBankNameQuery extends BasePresenter implements MerchantCallbacks.OpenBankNameCallback<OpenBankNameInfo> {

    /**
     * Unlike the other queries here, this one takes a tag and passes it to the base presenter
     * together with the view.
     */
    public OpenBankNameQuery(String tag, MvpView mView) {
        super(tag, mView);
    }

    @Override
    public void onResult(@NonNull String settleAccountNo, final Callbacks.ResultCallback<OpenBankNameInfo> globalCallback) {
        if (view == null) {
            throw new IllegalStateException("=== checkSettleAccountNo mView is null===");
        }
        if (globalCallback == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        getApi().getOpenBankName(settleAccountNo)
                .compose(RxSchedulers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<OpenBankNameInfo>())
                .as(view.bindAutoDispose())
                .subscribe(new ResponseObserver<OpenBankNameInfo>() {

                    @Override
                    public void onSuccess(String tag, int code, OpenBankNameInfo response, int count) {
                        globalCallback.onSuccess(tag, response);
                    }

                    @Override
                    public void onFailure(String tag, int code, String message) {
                        globalCallback.onFailure(tag, message);
                    }
                });
    }
}
