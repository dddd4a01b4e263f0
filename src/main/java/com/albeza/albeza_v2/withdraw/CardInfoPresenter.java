/*
 * Sends a card id to reqSetDefaultSettleCard on a new BindCardPresenter. The returned string goes
 * to CardInfoView, or the error text goes to showError; no loading indicator is shown.
 */
package com.albeza.albeza_v2.withdraw;

import androidx.annotation.NonNull;

import com.albeza.common.lib.mvp.presenter.BasePresenter;
import com.albeza.albeza_v2.mvp.contract.CardInfo;
import com.albeza.albeza_v2.presenter.base.Callbacks.ResultCallback;
import com.albeza.albeza_v2.presenter.withdraw.BindCardPresenter;

public class CardInfoPresenter extends BasePresenter<CardInfoView> implements CardInfo {

    private BindCardPresenter cardModel;

    @Override
    public void loadCardInfo(@NonNull String cardId) {
        if (!isViewAttached()) {
            return;
        }
        cardModel = new BindCardPresenter(view);
        cardModel.reqSetDefaultSettleCard(cardId, new ResultCallback<String>() {
            @Override
            public void onFailure(String taskTag, String errMsg) {
                view.showError(errMsg);
            }

            @Override
            public void onSuccess(String taskTag, String cardInfo) {
                view.showCardInfo(cardInfo);
            }
        });
    }
}
