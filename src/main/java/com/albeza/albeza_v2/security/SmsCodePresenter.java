/*
 * Requests verification codes from two server endpoints and passes each outcome to a
 * ResultCallback. sendSmsCode and sendSmsCodeAlternate take the same steps and differ only in the
 * API call. Each checks the view and callback, copies the caller's map into the inherited params
 * map, sends it with the shared scheduler and error-resume transformers, and binds the
 * subscription to the view. Both map a code-200 failure to success with the message as the result.
 */
package com.albeza.albeza_v2.security;

import com.albeza.common.lib.mvp.rx.observer.ResponseObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.albeza_v2.api2.MerchantCallbacks;
import com.albeza.albeza_v2.presenter.base.BasePresenter;
import com.albeza.albeza_v2.presenter.base.Callbacks;

import java.util.Map;

/**
 * @Description: 发送验证码及处理结果返回的Presenter
 */
public class SmsCodePresenter extends BasePresenter implements MerchantCallbacks.SendSmsCodeModel{

    public SmsCodePresenter(String tag, MvpView mvpView){
        super(tag, mvpView);
    }

    /**
     * Throws IllegalStateException before sending if view or resultCallback is null. The keys of
     * the request come wholly from the caller's map.
     */
    @Override
    public void sendSmsCode(Map params, final Callbacks.ResultCallback resultCallback) {
        if (view == null) throw new IllegalStateException("=== sendSMSCode mView is null===");
        if (resultCallback == null) throw new IllegalStateException("=== resultCallBack is null===");

        // putAll merges rather than replaces: a caller key overwrites an entry of the same name in
        // this.params, and other entries already there stay.
        this.params.putAll(params);

        // Schedulers are applied before onErrorResumeNext, and the as(...) step with
        // view.bindAutoDispose comes last, so the full chain is bound to the view.
        getApi().requestSmsCode(this.params).compose(RxSchedulers.applySchedulers()).onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResponseObserver<String>(tag) {
                    @Override
                    public void onFailed(String tag, int code, String message) {
                        // Code 200 on the failure path goes to onSuccess with the message as the
                        // result; any other code goes to onFailure.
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
     * Same contract as sendSmsCode but sent through requestSmsCodeAlternate, so the caller picks
     * the endpoint by which of the two methods it calls.
     */
    @Override
    public void sendSmsCodeAlternate(Map params, final Callbacks.ResultCallback resultCallback) {
        if (view == null) throw new IllegalStateException("=== sendSMSCode mView is null===");
        if (resultCallback == null) throw new IllegalStateException("=== resultCallBack is null===");

        this.params.putAll(params);

        // The chain and its order match sendSmsCode; only the endpoint differs.
        getApi().requestSmsCodeAlternate(this.params).compose(RxSchedulers.applySchedulers()).onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResponseObserver<String>(tag) {
                    @Override
                    public void onFailed(String tag, int code, String message) {
                        // As in sendSmsCode, code 200 here means success carrying the message, and
                        // other codes mean failure.
                        if (200 == code) {
                            resultCallback.onSuccess(tag, message);
                        } else {
                            resultCallback.onFailure(tag, message);
                        }
                    }

                    @Override
                    public void onSucceed(String tag, int code, String response, int count) {
                        // A normal reply passes the response string straight to onSuccess; the
                        // code and count arguments are not used.
                        resultCallback.onSuccess(tag, response);
                    }
                });
    }
}
