/*
 * Checks an ID card number through CardIdValidateModel and reports a boolean result to IdCardView.
 * A null or empty number is rejected locally with an error, and no request is sent. The loading
 * indicator is hidden before any result is delivered.
 */
package com.albeza.albeza_v2.verify;

import android.text.TextUtils;

import com.albeza.common.lib.mvp.presenter.BasePresenter;
import com.albeza.albeza_v2.bean.ValidateCardIdInfo;
import com.albeza.albeza_v2.callback.ViewCallbacks;
import com.albeza.albeza_v2.check.CardIdValidateModel;
import com.albeza.albeza_v2.presenter.base.Callbacks;

public class IdCardPresenter extends BasePresenter<IdCardView> implements ViewCallbacks.IdCardContract {
    private CardIdValidateModel idCardApi;
    @Override
    public void validateIdCard(String card_id) {
        if (!isViewAttached()) {
            return;
        }

        if(TextUtils.isEmpty(card_id)){
            view.showError("身份证不能空");
            return;
        }

        view.showLoading();
        idCardApi = new CardIdValidateModel(view);

        idCardApi.validateCard(card_id, new Callbacks.ResultCallback<ValidateCardIdInfo>() {


            @Override
            public void onFailure(String tag, String msg) {
                view.hideLoading();
                view.showError(msg);
            }

            @Override
            public void onSuccess(String tag, ValidateCardIdInfo data) {
                view.hideLoading();
                // showIdCardResult is called on every successful reply: with true when status is
                // set, otherwise with false right after the server's message is shown as an error.
                boolean status = false;
                if(data.isStatus()){
                    status = true;
                }else{
                    view.showError(data.getMsg());
                }
                view.showIdCardResult(status);
            }
        });

    }



}
