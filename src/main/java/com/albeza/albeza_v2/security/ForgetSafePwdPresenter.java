/*
 * Requests a new safety password after a verification-code check. The phone number comes from the
 * safe phone stored in the user session, not from the caller. The new password is encrypted with
 * PasswordEncryptor before it goes into params. The request then runs through the shared
 * scheduler, error-resume and auto-dispose chain, and every reported failure goes to onFailure
 * whatever its code.
 */
package com.albeza.albeza_v2.security;

import com.albeza.common.lib.encrypt.PasswordEncryptor;
import com.albeza.common.lib.mvp.rx.observer.ResponseObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.albeza_v2.api.UserSession;
import com.albeza.albeza_v2.api2.MerchantCallbacks;
import com.albeza.albeza_v2.presenter.base.BasePresenter;
import com.albeza.albeza_v2.presenter.base.Callbacks;

/**
 * @Description: 忘记安全密码Presenter
 */
public class ForgetSafePwdPresenter extends BasePresenter implements MerchantCallbacks.ForgetSafePwdModel{

    public ForgetSafePwdPresenter(String tag, MvpView mvpView) {
        super(tag, mvpView);
    }

    /**
     * Throws IllegalStateException if view or resultCallback is null. The callback is a raw
     * ResultCallback, so the response type is not checked at compile time.
     */
    @Override
    public void forgetSafePwd(String newSafePassword, String verifyCode, final Callbacks.ResultCallback resultCallback) {
        if (view == null) throw new IllegalStateException("=== forgetSafePwd mView is null===");
        if (resultCallback == null) throw new IllegalStateException("=== resultCallBack is null===");
        // If encrypt or the session lookup throws, the exception is only printed and the request
        // below is still sent. For example, a throw inside encrypt means none of the three keys is
        // added by this call.
        try {
            params.put("newSafePassword", PasswordEncryptor.encrypt(newSafePassword));
            params.put("mobileNo", UserSession.getInstance().getUserInfo().getAgent_safe_phone());
            params.put("verifyCode", verifyCode);
        } catch (Exception e) {
            e.printStackTrace();
        }

        getApi().requestForgetSafePwd(params).compose(RxSchedulers.applySchedulers()).onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResponseObserver<String>() {

                    // There is no code-200 check here: any reported failure, whatever its code,
                    // reaches onFailure with the server message.
                    @Override
                    public void onFailed(String tag, int code, String message) {
                        resultCallback.onFailure(tag, message);
                    }

                    @Override
                    public void onSucceed(String tag, int code, String response, int count) {
                        resultCallback.onSuccess(tag, response);
                    }
                });
    }
}
