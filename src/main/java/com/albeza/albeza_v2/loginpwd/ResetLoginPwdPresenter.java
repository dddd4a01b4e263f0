/*
 * Sends login-password reset requests and turns each server reply into one ResultCallback call.
 * Both methods follow the same path. They check that the view and callback exist, put the form
 * fields into the inherited params map and send it through getApi(). The request runs with the
 * shared scheduler transformer and ErrorResumeFunction, and bindAutoDispose ties the subscription
 * to the view. The token variant sends uuid, type, token and agentNo along with the same three
 * password fields. A reply reported as failed but carrying code 200 is passed on as a success.
 */
package com.albeza.albeza_v2.loginpwd;

import com.albeza.common.lib.mvp.rx.observer.ResponseObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.albeza_v2.api2.MerchantCallbacks;
import com.albeza.albeza_v2.presenter.base.BasePresenter;
import com.albeza.albeza_v2.presenter.base.Callbacks;

/**
 * @Description: 重置密码页面回调
 */
public class ResetLoginPwdPresenter extends BasePresenter implements MerchantCallbacks.ResetLoginPwdModel<String>,
        MerchantCallbacks.ResetLoginPwdWithTokenModel<String>{

    public ResetLoginPwdPresenter(String tag, MvpView mvpView) {
        super(tag, mvpView);
    }

    /**
     * Resets the password from a mobile number and the new password entered twice; the two entries
     * are not compared here and both go to the server as given. Throws IllegalStateException
     * before any request if view or resultCallback is null, because the chain below calls
     * view.bindAutoDispose and the observer calls resultCallback.
     */
    @Override
    public void resetLoginPwd(String mobileNo, String newLoginPwd, String newConfirmLoginPwd, final Callbacks.ResultCallback<String> resultCallback) {
        if (view == null) throw new IllegalStateException("=== sendSMSCode mView is null===");
        if (resultCallback == null) throw new IllegalStateException("=== resultCallBack is null===");
        params.put("mobileNo", mobileNo);
        params.put("newLoginPwd", newLoginPwd);
        params.put("newConfirmLoginPwd", newConfirmLoginPwd);

        // Order matters here: schedulers are applied first, errors are then handed to
        // ErrorResumeFunction for a replacement stream, and the as(...) step comes last so the
        // whole chain is bound to the view.
        getApi().requestResetLoginPwd(params).compose(RxSchedulers.applySchedulers()).onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResponseObserver<String>() {
                    @Override
                    public void onFailed(String tag, int code, String message) {
                        // Code 200 on the failure path counts as success with the message as the
                        // result. For example, code 200 with message "ok" calls onSuccess(tag,
                        // "ok"), while code 500 calls onFailure(tag, message).
                        if (200 == code) {
                            resultCallback.onSuccess(tag, message);
                        } else {
                            resultCallback.onFailure(tag, message);
                        }
                    }

                    @Override
                    public void onSucceed(String tag, int code, String response, int count) {
                        resultCallback.onSuccess(tag, response);
                    }
                });
    }

    /**
     * Same reset as resetLoginPwd, with four more fields sent with the password pair, and the same
     * null guards and result mapping.
     */
    @Override
    public void resetLoginPwdWithToken(String uuid, String type, String token, String agentNo, String mobileNo, String newLoginPwd, String newConfirmLoginPwd, Callbacks.ResultCallback<String> resultCallback) {
        if (view == null) throw new IllegalStateException("=== sendSMSCode mView is null===");
        if (resultCallback == null) throw new IllegalStateException("=== resultCallBack is null===");
        params.put("uuid", uuid);
        params.put("type", type);
        params.put("token", token);
        params.put("agentNo", agentNo);
        params.put("mobileNo", mobileNo);
        params.put("newLoginPwd", newLoginPwd);
        params.put("newConfirmLoginPwd", newConfirmLoginPwd);

        // Uses the same scheduler, error-resume and auto-dispose chain as resetLoginPwd, only
        // against the token endpoint.
        getApi().requestResetLoginPwdWithToken(params).compose(RxSchedulers.applySchedulers()).onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResponseObserver<String>() {
                    @Override
                    public void onFailed(String tag, int code, String message) {
                        // A code-200 failure again becomes onSuccess carrying the message; every
                        // other code goes to onFailure.
                        if (200 == code) {
                            resultCallback.onSuccess(tag, message);
                        } else {
                            resultCallback.onFailure(tag, message);
                        }
                    }

                    @Override
                    public void onSucceed(String tag, int code, String response, int count) {
                        resultCallback.onSuccess(tag, response);
                    }
                });
    }
}
