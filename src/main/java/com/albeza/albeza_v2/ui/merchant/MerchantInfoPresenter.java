/*
 * Loads today's merchant summary through a TodayMerchantSummaryModel and passes it to
 * MerchantInfoView. The call takes no arguments. Loading is shown first and hidden on both success
 * and failure, and the data bean is handed on without a null check.
 */
package com.albeza.albeza_v2.ui.merchant;

import com.albeza.common.lib.mvp.presenter.BasePresenter;
import com.albeza.albeza_v2.bean.MerchantSummary;
import com.albeza.albeza_v2.callback.ViewCallbacks;
import com.albeza.albeza_v2.merchant.TodayMerchantSummaryModel;
import com.albeza.albeza_v2.presenter.base.Callbacks;

/**
 * 商户数据指标汇总
 */

public class MerchantInfoPresenter extends BasePresenter<MerchantInfoView> implements
        ViewCallbacks.MerchantInfoPresenterApi {
    private TodayMerchantSummaryModel request;

    @Override
    public void loadMerchantInfo() {
        if (!isViewAttached()) {
            return;
        }

        view.showLoading();

        // Each load creates a new model that replaces the one kept from the last call.
        request = new TodayMerchantSummaryModel(view);

        request.onResult(new Callbacks.ResultCallback<MerchantSummary.DataBean>() {
            @Override
            public void onSuccess(String tag, MerchantSummary.DataBean data) {
                view.hideLoading();
                view.showMerchantInfo(data);
            }

            @Override
            public void onFailure(String tag, String message) {
                view.hideLoading();
                view.showError(message);
            }
        });
    }
}
