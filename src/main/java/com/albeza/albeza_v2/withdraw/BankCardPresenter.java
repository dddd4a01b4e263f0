/*
 * Loads the settle card list by calling reqSettleCardList on a new BankCardListPresenter bound to
 * the view, with a loading indicator around the request. The resulting list of
 * BankCardInfo.DataBean, or the error text, goes to BankCardView.
 */
package com.albeza.albeza_v2.withdraw;

import com.albeza.common.lib.mvp.presenter.BasePresenter;
import com.albeza.albeza_v2.bean.BankCardInfo;
import com.albeza.albeza_v2.mvp.contract.BankCard;
import com.albeza.albeza_v2.presenter.base.Callbacks.ResultCallback;
import com.albeza.albeza_v2.presenter.withdraw.BankCardListPresenter;

import java.util.List;

public class BankCardPresenter extends BasePresenter<BankCardView> implements BankCard {

    /**
     * A new helper is assigned on each loadBankCards call, so this field refers only to the helper
     * of the latest request.
     */
    private BankCardListPresenter bankCardModel;

    @Override
    public void loadBankCards() {
        if (!isViewAttached()) {
            return;
        }
        view.showLoading();
        bankCardModel = new BankCardListPresenter(view);
        bankCardModel.reqSettleCardList(new ResultCallback<List<BankCardInfo.DataBean>>() {
            @Override
            public void onFailure(String taskTag, String errMsg) {
                view.hideLoading();
                view.showError(errMsg);
            }

            @Override
            public void onSuccess(String taskTag, List<BankCardInfo.DataBean> bankCardInfo) {
                view.hideLoading();
                view.showBankCards(bankCardInfo);
            }
        });
    }
}
