/*
 * Runs the two server calls of the retrieve-login-password flow and reports each result through a
 * ResultCallback typed to its response bean. seekLoginPwd sends a mobile number and verification
 * code and delivers a SeekLoginPwdInfo.DataBean. seekLoginPwdFirst sends uuid, type, mobile number
 * and code and delivers a SeekLoginPwdFirstResultInfo. Both put their fields in the inherited
 * params map, send it with the shared scheduler and error transformers, and bind the subscription
 * to the view. A failure that carries code 200 yields onSuccess with a null result, so callers
 * must accept null.
 */
package com.albeza.albeza_v2.loginpwd;

import com.albeza.common.lib.mvp.rx.observer.ResponseObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.albeza_v2.bean.SeekLoginPwdFirstResultInfo;
import com.albeza.albeza_v2.bean.SeekLoginPwdInfo;
import com.albeza.albeza_v2.api2.MerchantCallbacks;
import com.albeza.albeza_v2.presenter.base.BasePresenter;
import com.albeza.albeza_v2.presenter.base.Callbacks;

/**
 * @Description: 找回密码页面回调之找回密码
 */
public class SeekLoginPwdPresenter extends BasePresenter implements MerchantCallbacks.SeekLoginPwdModel<SeekLoginPwdInfo.DataBean>, MerchantCallbacks.SeekLoginPwdFirstModel<SeekLoginPwdFirstResultInfo> {

    public SeekLoginPwdPresenter(String tag, MvpView mvpView) {
        super(tag, mvpView);
    }

    /**
     * Throws IllegalStateException if view or resultCallback is null. The observer is built with
     * the presenter's tag, unlike the no-argument observers in ResetLoginPwdPresenter.
     */
    @Override
    public void seekLoginPwd(String mobileNo, String verifyCode, Callbacks.ResultCallback<SeekLoginPwdInfo.DataBean> resultCallback) {
        if (view == null) throw new IllegalStateException("=== sendSMSCode mView is null===");
        if (resultCallback == null) throw new IllegalStateException("=== resultCallBack is null===");

        params.put("mobileNo", mobileNo);
        params.put("verifyCode", verifyCode);

        // The chain is the shared one: schedulers first, then ErrorResumeFunction for errors, then
        // binding to the view through bindAutoDispose.
        getApi().requestSeekLoginPwd(params).compose(RxSchedulers.applySchedulers()).onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResponseObserver<SeekLoginPwdInfo.DataBean>(tag) {
                    @Override
                    public void onFailed(String tag, int code, String message) {
                        // A code-200 failure has no DataBean to hand over, so onSuccess receives
                        // null; any other code goes to onFailure with the server message.
                        if (200 == code) {
                            resultCallback.onSuccess(tag, null);
                        } else {
                            resultCallback.onFailure(tag, message);
                        }
                    }

                    @Override
                    public void onSucceed(String tag, int code, SeekLoginPwdInfo.DataBean response, int count) {
                        // A normal reply passes the parsed DataBean straight through; code and
                        // count are not used.
                        resultCallback.onSuccess(tag, response);
                    }
                });
    }

    /**
     * First step of the flow, keyed by uuid and type as well as phone and code. It has the same
     * null guards as seekLoginPwd, with its own message.
     */
    @Override
    public void seekLoginPwdFirst(String uuid, String type, String mobileNo, String verifyCode, Callbacks.ResultCallback<SeekLoginPwdFirstResultInfo> resultCallback) {
        if (view == null) throw new IllegalStateException("=== seekLoginPwdFirst mView is null===");
        if (resultCallback == null) throw new IllegalStateException("=== resultCallBack is null===");
        // Clearing first means only the four keys below are sent, whatever earlier calls left in
        // params.
        params.clear();
        params.put("uuid", uuid);
        params.put("type", type);
        params.put("mobileNo", mobileNo);
        params.put("verifyCode", verifyCode);

        getApi().requestSeekLoginPwdFirst(params).compose(RxSchedulers.applySchedulers()).onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResponseObserver<SeekLoginPwdFirstResultInfo>(tag) {
                    @Override
                    public void onFailed(String tag, int code, String message) {
                        // As in seekLoginPwd, code 200 on the failure path gives onSuccess(tag,
                        // null), and other codes give onFailure.
                        if (200 == code) {
                            resultCallback.onSuccess(tag, null);
                        } else {
                            resultCallback.onFailure(tag, message);
                        }
                    }

                    @Override
                    public void onSucceed(String tag, int code, SeekLoginPwdFirstResultInfo response, int count) {
                        // The parsed SeekLoginPwdFirstResultInfo is delivered as is.
                        resultCallback.onSuccess(tag, response);
                    }
                });
    }
}
