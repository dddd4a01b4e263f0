/*
 * Requests a profit account detail using a caller-supplied parameter map and tag, shows a loading
 * indicator while the request runs, then passes the result bean or error message to ProfitAccView.
 */
package com.albeza.albeza_v2.mvp.profit;

import com.albeza.common.lib.mvp.presenter.BasePresenter;
import com.albeza.albeza_v2.presenter.base.Callbacks;
import com.albeza.albeza_v2.api.profit.AccountDetailPresenter;
import com.albeza.albeza_v2.bean.ProfitAccInfo;
import com.albeza.albeza_v2.callback.ViewCallbacks;

import java.util.Map;

public class ProfitAccPresenter extends BasePresenter<ProfitAccView> implements ViewCallbacks.ProfitAccContract{

    private AccountDetailPresenter profitAccRequest;

    @Override
    public void queryProfitAccount(Map<String, Object> mParams, String tag) {
        // With no attached view the method returns before showing loading.
        if (!isViewAttached())
            return;

        view.showLoading();
        profitAccRequest = new AccountDetailPresenter(tag, view);
        profitAccRequest.onResult(mParams, new Callbacks.ResultCallback<ProfitAccInfo.DataBean>() {
            @Override
            public void onFailure(String requestId, String errorMsg) {
                // Both callbacks hide loading first, so the indicator clears whichever way the
                // request ends.
                view.hideLoading();
                view.showError(errorMsg);
            }

            @Override
            public void onSuccess(String requestId, ProfitAccInfo.DataBean data) {
                view.hideLoading();
                view.showProfitAccount(data);
            }
        });
    }

}
