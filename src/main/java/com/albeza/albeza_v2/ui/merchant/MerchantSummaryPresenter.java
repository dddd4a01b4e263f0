/*
 * Loads the merchant summary figures through a MerchantSummaryModel and shows them on
 * MerchantSummaryView. Loading is shown before the request and hidden on both outcomes, and the
 * bean is passed on without a null check. It uses the same bean type as MerchantInfoPresenter but
 * a different model.
 */
package com.albeza.albeza_v2.ui.merchant;

import com.albeza.common.lib.mvp.presenter.BasePresenter;
import com.albeza.albeza_v2.bean.MerchantSummary;
import com.albeza.albeza_v2.callback.ViewCallbacks;
import com.albeza.albeza_v2.merchant.MerchantSummaryModel;
import com.albeza.albeza_v2.presenter.base.Callbacks;

/**
 * 商户数据指标汇总
 */

public class MerchantSummaryPresenter extends BasePresenter<MerchantSummaryView> implements
        ViewCallbacks.MerchantSummaryPresenterApi {
    private MerchantSummaryModel request;

    @Override
    public void loadMerchantSummary() {
        if (!isViewAttached()) {
            return;
        }

        view.showLoading();

        // A new model replaces the last one each time this runs.
        request = new MerchantSummaryModel(view);

        request.onResult(new Callbacks.ResultCallback<MerchantSummary.DataBean>() {
            @Override
            public void onSuccess(String tag, MerchantSummary.DataBean data) {
                view.hideLoading();
                view.showMerchantSummary(data);
            }

            @Override
            public void onFailure(String tag, String message) {
                view.hideLoading();
                view.showError(message);
            }
        });
    }
}
