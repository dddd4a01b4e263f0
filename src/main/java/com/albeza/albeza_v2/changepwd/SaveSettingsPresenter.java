/*
 * Passes a parameter map to a new MoneyPwdUpdatePresenter and reports back through the view;
 * unlike the sibling presenters it shows no loading indicator.
 */
package com.albeza.albeza_v2.changepwd;

import android.text.TextUtils;

import com.albeza.common.lib.mvp.presenter.BasePresenter;
import com.albeza.albeza_v2.callback.ViewCallbacks;
import com.albeza.albeza_v2.presenter.base.Callbacks;
import com.albeza.albeza_v2.security.MoneyPwdUpdatePresenter;

import java.util.Map;

public class SaveSettingsPresenter extends BasePresenter<SaveSettingsView> implements ViewCallbacks.SaveSettings {

    /**
     * Replaced with a new request object on every saveSettings call.
     */
    private MoneyPwdUpdatePresenter saveRequest;

    @Override
    public void saveSettings(Map<String, Object> mParams) {
        if (!isViewAttached()) {
            return;
        }

        saveRequest = new MoneyPwdUpdatePresenter(MoneyPwdUpdatePresenter.class.getSimpleName(), view);
        saveRequest.updateMoneyPwd(mParams, new Callbacks.ResultCallback<String>() {
            @Override
            public void onFailure(String requestAction, String errString) {
                view.showError(errString);
            }

            @Override
            public void onSuccess(String requestAction, String info) {
                // TextUtils.isEmpty is true for both null and an empty string, so in either case
                // the view gets a fixed default message instead.
                if (TextUtils.isEmpty(info)) {
                    info = "保存成功";
                }
                // The success text is shown through showError and is then also passed to
                // onSafePasswordSet.
                view.showError(info);
                view.onSafePasswordSet(info);
            }
        });
    }
}
