/*
 * Submits a phone-number change from a map built by the caller and reports the reply through a
 * ResultCallback, with no loading indicator. Entries are copied into the inherited params map and
 * sent through the shared scheduler, error-resume and auto-dispose chain.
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
 * @Description: 修改手机号码Presenter
 */
public class PhoneUpdatePresenter extends BasePresenter implements MerchantCallbacks.UpdatePhoneModel{

    public PhoneUpdatePresenter(String tag, MvpView mvpView) {
        super(tag, mvpView);
    }

    /**
     * Throws IllegalStateException if view or resultCallback is null. Otherwise the request keys
     * come entirely from the caller's map, and a caller key replaces any entry of the same name
     * already in this.params.
     */
    @Override
    public void updatePhone(Map params, final Callbacks.ResultCallback resultCallback) {
        if (view == null) throw new IllegalStateException("=== updatePhone mView is null===");
        if (resultCallback == null) throw new IllegalStateException("=== resultCallBack is null===");

        this.params.putAll(params);
        getApi().requestUpdatePhone(this.params).compose(RxSchedulers.applySchedulers()).onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResponseObserver<String>(tag){
                    @Override
                    public void onFailed(String tag, int code, String message) {
                        // A failure reported with code 200 is treated as success. For example,
                        // code 200 with message "done" calls onSuccess(tag, "done"); other codes
                        // call onFailure.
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
