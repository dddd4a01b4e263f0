/*
 * Submits a parameter map through a new SmsCodePresenter and routes the result to the view; the
 * two entry points differ only in the request method used and in what the failure path reports.
 * Both show loading first, and each callback hides it before making any other view call.
 */
package com.albeza.albeza_v2.changepwd;

import com.albeza.common.lib.mvp.presenter.BasePresenter;
import com.albeza.albeza_v2.callback.ViewCallbacks;
import com.albeza.albeza_v2.presenter.base.Callbacks;
import com.albeza.albeza_v2.security.SmsCodePresenter;

import java.util.Map;

/**
 * Presenter that submits settings maps through an SmsCodePresenter, either via sendSmsCode or via
 * sendSmsCodeAlternate.
 */
public class SubmitSettingsPresenter extends BasePresenter<SubmitSettingsView> implements ViewCallbacks.SubmitSettings {

    /**
     * Shared by both entry points and overwritten by whichever runs last, so an earlier request
     * object is no longer referenced here.
     */
    private SmsCodePresenter settingsRequest;

    @Override
    public void submitSettings(Map<String, Object> mParams) {
        if(!isViewAttached()) {
            return;
        }

        view.showLoading();

        settingsRequest = new SmsCodePresenter(SmsCodePresenter.class.getSimpleName(), view);
        settingsRequest.sendSmsCode(mParams, new Callbacks.ResultCallback<String>() {

            @Override
            public void onFailure(String requestAction, String errString) {
                // Loading is hidden before the error is shown, the reverse of the order
                // SaveInfoPresenter uses.
                view.hideLoading();
                view.showError(errString);
            }

            @Override
            public void onSuccess(String requestAction, String info) {
                view.hideLoading();
                view.onSettingsSaved(info);
            }
        });
    }

    @Override
    public void submitSettingsWithDialog(Map<String, Object> mParams) {
        if(!isViewAttached()) {
            return;
        }

        view.showLoading();

        settingsRequest = new SmsCodePresenter(SmsCodePresenter.class.getSimpleName(), view);
        // Unlike submitSettings, this path goes through sendSmsCodeAlternate and tells the view about failures
        // via onSettingsSubmitted.
        settingsRequest.sendSmsCodeAlternate(mParams, new Callbacks.ResultCallback<String>() {
            @Override
            public void onFailure(String requestAction, String errString) {
                // The order is hide loading, notify, then show the error, so the view's handler
                // runs before the message appears.
                view.hideLoading();
                view.onSettingsSubmitted();
                view.showError(errString);
            }

            @Override
            public void onSuccess(String requestAction, String info) {
                view.hideLoading();
                view.onSettingsSaved(info);
            }
        });
    }
}
