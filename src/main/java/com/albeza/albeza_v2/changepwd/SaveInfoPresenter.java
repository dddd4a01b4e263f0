/*
 * Sends a caller-built parameter map to a new PhoneUpdatePresenter and reflects the outcome on the
 * view, wrapping the request in a loading indicator that both callbacks close.
 */
package com.albeza.albeza_v2.changepwd;

import com.albeza.common.lib.mvp.presenter.BasePresenter;
import com.albeza.albeza_v2.callback.ViewCallbacks;
import com.albeza.albeza_v2.presenter.base.Callbacks;
import com.albeza.albeza_v2.security.PhoneUpdatePresenter;

import java.util.Map;

/**
 * Presenter that saves info through a PhoneUpdatePresenter's updatePhone call.
 */
public class SaveInfoPresenter extends BasePresenter<SaveInfoView> implements ViewCallbacks.SaveInfo {

    /**
     * Overwritten on each saveInfo call.
     */
    private PhoneUpdatePresenter saveInfoRequest;

    @Override
    public void saveInfo(Map<String, Object> mParams) {
        if (!isViewAttached()) {
            return;
        }

        // Loading is shown before the request starts, and each callback hides it only after
        // reporting the result, so the indicator stays up until the view has the error or the
        // saved text.
        view.showLoading();

        saveInfoRequest = new PhoneUpdatePresenter(PhoneUpdatePresenter.class.getSimpleName(), view);
        saveInfoRequest.updatePhone(mParams, new Callbacks.ResultCallback<String>() {

            @Override
            public void onFailure(String requestAction, String errString) {
                view.showError(errString);
                view.hideLoading();
            }

            @Override
            public void onSuccess(String requestAction, String info) {
                view.onInfoSaved(info);
                view.hideLoading();
            }
        });
    }

}
