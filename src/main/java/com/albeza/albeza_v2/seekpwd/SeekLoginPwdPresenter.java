/*
 * Drives identity checks for recovering a login password, using a new request object per call.
 * verifyIdentity sends uuid, type, mobile number and verification code and hands the returned
 * SeekLoginPwdFirstResultInfo to the view. seekLoginPwd sends only the mobile number and code and
 * reports success without passing any data on. Failures on both paths go to showError.
 */
package com.albeza.albeza_v2.seekpwd;

import com.albeza.common.lib.mvp.presenter.BasePresenter;
import com.albeza.albeza_v2.bean.SeekLoginPwdFirstResultInfo;
import com.albeza.albeza_v2.bean.SeekLoginPwdInfo;
import com.albeza.albeza_v2.callback.ViewCallbacks;
import com.albeza.albeza_v2.presenter.base.Callbacks;

public class SeekLoginPwdPresenter extends BasePresenter<SeekLoginPwdView> implements ViewCallbacks.SeekLoginPwd {

    /**
     * Fully qualified because it shares this class's simple name; each method replaces it.
     */
    private com.albeza.albeza_v2.loginpwd.SeekLoginPwdPresenter seekRequest;

    @Override
    public void verifyIdentity(String uuid, String type, String mobileNo, String verifyCode) {
        if (!isViewAttached()) {
            return;
        }

        seekRequest = new com.albeza.albeza_v2.loginpwd.SeekLoginPwdPresenter(com.albeza.albeza_v2.loginpwd.SeekLoginPwdPresenter.class.getSimpleName(), view);
        seekRequest.seekLoginPwdFirst(uuid, type, mobileNo, verifyCode, new Callbacks.ResultCallback<SeekLoginPwdFirstResultInfo>() {
            @Override
            public void onFailure(String requestAction, String errString) {
                view.showError(errString);
            }

            @Override
            public void onSuccess(String requestAction, SeekLoginPwdFirstResultInfo firstResultInfo) {
                // The whole result object goes to the view unchanged.
                view.onFirstStepVerified(firstResultInfo);
            }
        });
    }

    @Override
    public void seekLoginPwd(String mobileNo, String verifyCode) {
        if (!isViewAttached()) {
            return;
        }

        seekRequest = new com.albeza.albeza_v2.loginpwd.SeekLoginPwdPresenter(com.albeza.albeza_v2.loginpwd.SeekLoginPwdPresenter.class.getSimpleName(), view);
        seekRequest.seekLoginPwd(mobileNo, verifyCode, new Callbacks.ResultCallback<SeekLoginPwdInfo.DataBean>() {

            @Override
            public void onFailure(String requestAction, String errString) {
                view.showError(errString);
            }

            @Override
            public void onSuccess(String requestAction, SeekLoginPwdInfo.DataBean infos) {
                // The returned DataBean is received but not used; the view only learns that the
                // call succeeded.
                view.onSeekLoginPwdSuccess();
            }
        });
    }
}
