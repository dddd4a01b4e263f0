/*
 * Loads the bank list through reqBankList on the class of the same name in presenter.withdraw. It
 * then unwraps the returned bean and hands its bank info list to BankListView.
 */
package com.albeza.albeza_v2.withdraw;

import com.albeza.common.lib.mvp.presenter.BasePresenter;
import com.albeza.albeza_v2.bean.BankListInfo;
import com.albeza.albeza_v2.mvp.contract.BankList;
import com.albeza.albeza_v2.presenter.base.Callbacks.ResultCallback;

public class BankListPresenter extends BasePresenter<BankListView> implements BankList {

    /**
     * Written fully qualified because this class has the same simple name as the helper it wraps.
     */
    private com.albeza.albeza_v2.presenter.withdraw.BankListPresenter bankListModel;

    @Override
    public void loadBankList() {
        if (!isViewAttached()) {
            return;
        }
        bankListModel = new com.albeza.albeza_v2.presenter.withdraw.BankListPresenter(view);
        bankListModel.reqBankList(new ResultCallback<BankListInfo.DataBean>() {
            @Override
            public void onFailure(String taskTag, String errMsg) {
                // On failure the view is set to its empty state first, and only then given the
                // error text.
                view.showEmptyBankList();
                view.showError(errMsg);
            }

            @Override
            public void onSuccess(String taskTag, BankListInfo.DataBean bankListBeans) {
                view.showBankList(bankListBeans.getBankInfoList());
            }
        });
    }
}
