/*
 * Fetches one merchant's details by key through a MerchantDetailModel and shows them on
 * MerchantDetailView, together with whether the view may offer a business product change. Loading
 * is shown before the request and hidden on either reply.
 */
package com.albeza.albeza_v2.ui.merchant;

import com.albeza.common.lib.mvp.presenter.BasePresenter;
import com.albeza.albeza_v2.bean.MenchantDetailInfo;
import com.albeza.albeza_v2.callback.ViewCallbacks;
import com.albeza.albeza_v2.merchant.MerchantDetailModel;
import com.albeza.albeza_v2.presenter.base.Callbacks;

/**
 * 商户信息查询
 */

public class MerchantDetailPresenter extends BasePresenter<MerchantDetailView> implements
        ViewCallbacks.MerchantDetailPresenterApi {
    private MerchantDetailModel request;

    @Override
    public void loadMerchantDetail(String key) {
        if (!isViewAttached()) {
            return;
        }

        view.showLoading();

        request = new MerchantDetailModel(view);
        request.onResult(key, new Callbacks.ResultCallback<MenchantDetailInfo.DataBean>() {
            @Override
            public void onSuccess(String tag, MenchantDetailInfo.DataBean data) {
                view.hideLoading();
                // Null data ends the call with loading hidden and nothing else shown, not even an
                // error.
                if (data == null) {
                    return;
                }

                view.showMerchantDetail(data);
                // The flag comes from the same bean, so it is only set after the details have been
                // shown.
                view.showBpSwitch(data.isOpenAgentUpdateBpSwitch());
            }

            @Override
            public void onFailure(String tag, String message) {
                view.hideLoading();
                view.showError(message);
            }
        });
    }
}
