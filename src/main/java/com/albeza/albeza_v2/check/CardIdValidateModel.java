/*
 * Sends an ID card number to the server for validation and passes the ValidateCardIdInfo result to
 * a callback. validateCard checks that the view and the callback exist, then calls
 * getApi().validateCard with the number. ErrorResumeFunction handles errors, and the subscription
 * is bound to the view before the failure or success is forwarded.
 */
package com.albeza.albeza_v2.check;

import androidx.annotation.NonNull;

import com.albeza.common.lib.mvp.rx.observer.ResponseObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.albeza_v2.api2.MerchantCallbacks;
import com.albeza.albeza_v2.bean.ValidateCardIdInfo;
import com.albeza.albeza_v2.presenter.base.BasePresenter;
import com.albeza.albeza_v2.presenter.base.Callbacks;

/**
 * 身份证校验
 *
 */

public class CardIdValidateModel extends BasePresenter implements MerchantCallbacks.CardIdValidate<ValidateCardIdInfo> {


    public CardIdValidateModel(MvpView view) {
        super(view);
    }

    @Override
    public void validateCard(@NonNull String id_card_no, final Callbacks.ResultCallback<ValidateCardIdInfo> resultCallBack) {
        // The @NonNull on the card number is not enforced here; only the view and the callback are
        // checked, and each one throws IllegalStateException when null.
        if (view == null) {
            throw new IllegalStateException("=== validateCard mView is null===");
        } else if (resultCallBack == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        // The number is passed directly as an argument rather than through the inherited params
        // map.
        getApi().validateCard(id_card_no)
                .compose(RxSchedulers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResponseObserver<ValidateCardIdInfo>() {
                    @Override
                    public void onFail(String tag, int code, String msg) {
                        resultCallBack.onFailure(tag, msg);
                    }

                    @Override
                    public void onSucceed(String tag, int code, ValidateCardIdInfo response, int count) {
                        resultCallBack.onSuccess(tag, response);
                    }
                });
    }
}
