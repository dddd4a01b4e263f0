/*
 * Loads the profit balance for a ProfitBalanceView. After checking that a view is attached, it
 * shows loading and starts a request through a separate request object. It hides loading before
 * showing either the balance or the error.
 */
package com.albeza.albeza_v2.callback.profit;

import com.albeza.common.lib.mvp.presenter.BasePresenter;
import com.albeza.albeza_v2.bean.ProfitBalanceInfo;
import com.albeza.albeza_v2.callback.ViewCallbacks;
import com.albeza.albeza_v2.presenter.base.Callbacks;

public class ProfitBalancePresenter extends BasePresenter<ProfitBalanceView> implements ViewCallbacks.BalanceLoader {

    /**
     * Fully qualified because its class shares this presenter's simple name; each loadBalance call
     * replaces it with a new instance.
     */
    private com.albeza.albeza_v2.presenter.profit.ProfitBalancePresenter balanceModel;

    @Override
    public void loadBalance() {
        if (!isViewAttached()) return;
        view.showLoading();
        balanceModel = new com.albeza.albeza_v2.presenter.profit.ProfitBalancePresenter(
                com.albeza.albeza_v2.presenter.profit.ProfitBalancePresenter.class.getSimpleName(), view);
        balanceModel.reqProfitBalance(new Callbacks.ResultCallback<ProfitBalanceInfo.DataBean>() {
            @Override
            public void onSuccess(String tag, ProfitBalanceInfo.DataBean data) {
                view.hideLoading();
                view.showBalance(data);
            }

            @Override
            public void onFailure(String tag, String msg) {
                view.hideLoading();
                view.showError(msg);
            }
        });
    }
}
