/*
 * Sets a new safe password by sending it with a verification code through a new
 * ForgetSafePwdPresenter, showing a loading indicator for the duration of the request.
 */
package com.albeza.albeza_v2.changepwd;

import com.albeza.common.lib.mvp.presenter.BasePresenter;
import com.albeza.albeza_v2.callback.ViewCallbacks;
import com.albeza.albeza_v2.presenter.base.Callbacks;
import com.albeza.albeza_v2.security.ForgetSafePwdPresenter;

public class SetSafePwdPresenter extends BasePresenter<SetSafePwdView> implements ViewCallbacks.SetSafePwd {

    /**
     * Holds only the request from the latest setSafePassword call.
     */
    private ForgetSafePwdPresenter safePwdRequest;

    @Override
    public void setSafePassword(String newSafePassword, String verifyCode) {
        if(!isViewAttached()) {
            return;
        }

        // Both callbacks report first and hide loading after, so the indicator closes only once a
        // result has been delivered.
        view.showLoading();

        safePwdRequest = new ForgetSafePwdPresenter(ForgetSafePwdPresenter.class.getSimpleName(), view);
        safePwdRequest.forgetSafePwd(newSafePassword, verifyCode, new Callbacks.ResultCallback<String>() {
            @Override
            public void onFailure(String requestAction, String errString) {
                view.showError(errString);
                view.hideLoading();
            }

            @Override
            public void onSuccess(String requestAction, String info) {
                view.onSafePasswordSet(info);
                view.hideLoading();
            }
        });
    }
}
