/*
 * Requests one page of transaction income of a given type through the income package's presenter
 * of the same simple name. It passes the data bean to showTransactionIncome, or the failure
 * message to showError, and shows no loading state.
 */
package com.albeza.albeza_v2.income.invite;

import com.albeza.common.lib.mvp.presenter.BasePresenter;
import com.albeza.albeza_v2.bean.TransactionIncomeInfo;
import com.albeza.albeza_v2.callback.ViewCallbacks;
import com.albeza.albeza_v2.presenter.base.Callbacks;

public class TransactionIncomePresenter extends BasePresenter<TransactionIncomeView> implements ViewCallbacks.TransactionIncomeCallback {

    /**
     * Fully qualified because it shares its simple name with this class.
     */
    private com.albeza.albeza_v2.income.TransactionIncomePresenter request;

    @Override
    public void loadTransactionIncome(int currnetPage, int pageSize, String type) {
        if(!isViewAttached()) return;

        // A new request object is built on each call and bound to the attached view.
        request = new com.albeza.albeza_v2.income.TransactionIncomePresenter(view);
        request.reqTransactionIncome(currnetPage, pageSize, type, new Callbacks.ResultCallback<TransactionIncomeInfo.DataBean>() {
            @Override
            public void onFailure(String tag, String msg) {
                view.showError(msg);
            }

            @Override
            public void onSuccess(String tag, TransactionIncomeInfo.DataBean result) {
                view.showTransactionIncome(result);
            }
        });
    }
}
