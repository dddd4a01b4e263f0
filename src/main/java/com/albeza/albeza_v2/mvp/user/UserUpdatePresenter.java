/*
 * Saves a user from name, mobile phone, email and manage values, with no user id involved. The
 * returned string or error message goes to UserUpdateView, while a loading indicator covers the
 * request.
 */
package com.albeza.albeza_v2.mvp.user;

import com.albeza.common.lib.mvp.presenter.BasePresenter;
import com.albeza.albeza_v2.presenter.base.Callbacks;
import com.albeza.albeza_v2.api.merchant.AgentUserSavePresenter;
import com.albeza.albeza_v2.callback.ViewCallbacks;

public class UserUpdatePresenter extends BasePresenter<UserUpdateView> implements ViewCallbacks.UserUpdateContract{

    private AgentUserSavePresenter userUpdateRequest;

    @Override
    public void updateUser(String userName, String mobilephone, String email, String manage) {
        // No attached view means nothing happens: no loading, no request.
        if (!isViewAttached())
            return;

        view.showLoading();
        userUpdateRequest = new AgentUserSavePresenter(AgentUserSavePresenter.class.getSimpleName(), view);
        userUpdateRequest.onResult(userName, mobilephone, email, manage, new Callbacks.ResultCallback<String>() {
            @Override
            public void onFailure(String requestId, String errorMsg) {
                // Loading is hidden in both callbacks ahead of the result or error.
                view.hideLoading();
                view.showError(errorMsg);
            }

            @Override
            public void onSuccess(String requestId, String data) {
                view.hideLoading();
                view.showUserUpdated(data);
            }
        });
    }

}
