/*
 * Changes the login password: the old, new and confirmation passwords are each encrypted with
 * PasswordEncryptor, then handed to a fresh LoginPwdUpdatePresenter, whose result callback routes
 * error text to showError and success text to onLoginPwdChanged.
 */
package com.albeza.albeza_v2.changepwd;

import com.albeza.common.lib.encrypt.PasswordEncryptor;
import com.albeza.common.lib.mvp.presenter.BasePresenter;
import com.albeza.albeza_v2.callback.ViewCallbacks;
import com.albeza.albeza_v2.presenter.base.Callbacks;
import com.albeza.albeza_v2.security.LoginPwdUpdatePresenter;

public class ChangeLoginPwdPresenter extends BasePresenter<ChangeLoginPwdView> implements ViewCallbacks.ChangeLoginPwd {

    /**
     * Replaced by a new request object on every changeLoginPwd call, so only the latest one is
     * held.
     */
    private LoginPwdUpdatePresenter changePwdRequest;

    // Returns null when encryption fails.
    private String encryptPassword(String pwd) {
        String encryPwd = null;
        try {
            encryPwd = PasswordEncryptor.encrypt(pwd);
        } catch (Exception e) {
            e.printStackTrace();
            view.showError("加密异常");
        }
        return encryPwd;
    }

    @Override
    public void changeLoginPwd(String oldLoginPwd, String newLoginPwd, String newConfirmLoginPwd) {
        // Nothing is encrypted or sent unless isViewAttached is true, because the callbacks below
        // write to view.
        if(!isViewAttached()) {
            return;
        }

        oldLoginPwd = encryptPassword(oldLoginPwd);
        newLoginPwd = encryptPassword(newLoginPwd);
        newConfirmLoginPwd = encryptPassword(newConfirmLoginPwd);

        // The tag passed here is this presenter's simple class name, not the request class's.
        changePwdRequest = new LoginPwdUpdatePresenter(ChangeLoginPwdPresenter.class.getSimpleName(), view);
        changePwdRequest.updateLoginPwd(oldLoginPwd, newLoginPwd, newConfirmLoginPwd,
            new Callbacks.ResultCallback<String>() {
                @Override
                public void onFailure(String requestAction, String errString) {
                    view.showError(errString);
                }

                @Override
                public void onSuccess(String requestAction, String info) {
                    view.onLoginPwdChanged(info);
                }
            });
    }
}
