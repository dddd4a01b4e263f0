/*
 * Submits an update of an agent user's name, mobile phone, email, manage and status values for the
 * given user id. A loading indicator stays up until the request calls back with either a result
 * string or an error message.
 */
package com.albeza.albeza_v2.mvp.user;

import com.albeza.common.lib.mvp.presenter.BasePresenter;
import com.albeza.albeza_v2.presenter.base.Callbacks;
import com.albeza.albeza_v2.api.merchant.AgentUserUpdatePresenter;
import com.albeza.albeza_v2.callback.ViewCallbacks;

public class MerchantUpdatePresenter extends BasePresenter<MerchantUpdateView> implements ViewCallbacks.MerchantUpdateContract{

    private AgentUserUpdatePresenter merchantUpdateRequest;

    @Override
    public void updateMerchant(String userId, String userName, String mobilephone, String email, String manage, String status) {
        // Returns before showing loading when no view is attached.
        if (!isViewAttached())
            return;

        view.showLoading();
        merchantUpdateRequest = new AgentUserUpdatePresenter(AgentUserUpdatePresenter.class.getSimpleName(), view);
        merchantUpdateRequest.onResult(userId, userName, mobilephone, email, manage, status, new Callbacks.ResultCallback<String>() {
            @Override
            public void onFailure(String requestId, String errorMsg) {
                // Each callback hides loading before handing its text to the view, so the
                // indicator clears on either outcome.
                view.hideLoading();
                view.showError(errorMsg);
            }

            @Override
            public void onSuccess(String requestId, String data) {
                view.hideLoading();
                view.showMerchantUpdated(data);
            }
        });
    }

}
