/*
 * Resets a forgotten login password, either by mobile number alone or with uuid, type, token and
 * agent number. Each path encrypts the new password and its confirmation and stops on an
 * encryption error. It then sends them through a new request object and shows the server's text,
 * or a fixed default when that text is empty, before calling onLoginPwdReset.
 */
package com.albeza.albeza_v2.seekpwd;

import android.text.TextUtils;

import com.albeza.common.lib.encrypt.PasswordEncryptor;
import com.albeza.common.lib.mvp.presenter.BasePresenter;
import com.albeza.albeza_v2.callback.ViewCallbacks;
import com.albeza.albeza_v2.presenter.base.Callbacks;

public class ResetLoginPwdPresenter extends BasePresenter<ResetLoginPwdView> implements ViewCallbacks.ResetLoginPwd {

    /**
     * Written with its fully qualified name because its simple name is the same as this class's;
     * both reset methods overwrite it.
     */
    private com.albeza.albeza_v2.loginpwd.ResetLoginPwdPresenter resetRequest;

    @Override
    public void resetLoginPwd(String mobileNo, String newLoginPwd, String newConfirmLoginPwd) {
        if(!isViewAttached()) {
            return;
        }

        try {
            // If the first encrypt throws, the second is not attempted; either failure shows a
            // fixed message and returns, so no request is sent.
            newLoginPwd = PasswordEncryptor.encrypt(newLoginPwd);
            newConfirmLoginPwd = PasswordEncryptor.encrypt(newConfirmLoginPwd);
        } catch (Exception e) {
            e.printStackTrace();
            view.showError("加密异常.");
            return;
        }

        resetRequest = new com.albeza.albeza_v2.loginpwd.ResetLoginPwdPresenter(com.albeza.albeza_v2.loginpwd.ResetLoginPwdPresenter.class.getSimpleName(), view);
        resetRequest.resetLoginPwd(mobileNo, newLoginPwd, newConfirmLoginPwd, new Callbacks.ResultCallback<String>() {
            @Override
            public void onFailure(String requestAction, String errString) {
                view.showError(errString);
            }

            @Override
            public void onSuccess(String requestAction, String info) {
                // isEmpty is true for null or an empty string; either way a fixed success message
                // is shown in place of the server text.
                if (TextUtils.isEmpty(info)) {
                    view.showError("密码找回成功");
                } else {
                    view.showError(info);
                }
                // Runs after the message on every success, whatever text was shown.
                view.onLoginPwdReset();
            }
        });

    }

    @Override
    public void resetLoginPwdWithToken(String uuid, String type, String token,
                                       String agentNo, String mobileNo, String newLoginPwd, String newConfirmLoginPwd) {
        if (!isViewAttached()) {
            return;
        }

        try {
            // Same encryption and early return as resetLoginPwd; the other five arguments are
            // passed on unchanged.
            newLoginPwd = PasswordEncryptor.encrypt(newLoginPwd);
            newConfirmLoginPwd = PasswordEncryptor.encrypt(newConfirmLoginPwd);
        } catch (Exception e) {
            e.printStackTrace();
            view.showError("加密异常.");
            return;
        }

        resetRequest = new com.albeza.albeza_v2.loginpwd.ResetLoginPwdPresenter(com.albeza.albeza_v2.loginpwd.ResetLoginPwdPresenter.class.getSimpleName(), view);
        resetRequest.resetLoginPwdWithToken(uuid, type, token, agentNo, mobileNo, newLoginPwd, newConfirmLoginPwd, new Callbacks.ResultCallback<String>() {
            @Override
            public void onFailure(String requestAction, String errString) {
                view.showError(errString);
            }

            @Override
            public void onSuccess(String requestAction, String info) {
                if (TextUtils.isEmpty(info)) {
                    view.showError("密码找回成功");
                } else {
                    view.showError(info);
                }
                view.onLoginPwdReset();
            }
        });
    }
}
