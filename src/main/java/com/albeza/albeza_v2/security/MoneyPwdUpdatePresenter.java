/*
 * Submits a funds-password change from a map of fields built by the caller, with the loading
 * indicator shown around the request. The caller's entries are copied into the inherited params
 * map and the request goes through the shared scheduler, error-resume and auto-dispose chain. Each
 * observer callback hides the indicator before calling the ResultCallback.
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
 * @Description: 资金密码修改Presenter
 */
public class MoneyPwdUpdatePresenter extends BasePresenter implements MerchantCallbacks.UpdateMoneyPwdModel{

    public MoneyPwdUpdatePresenter(String tag, MvpView mvpView) {
        super(tag, mvpView);
    }

    /**
     * No field names are set here: whatever keys the caller's map holds are sent, and a key
     * already present in this.params is overwritten by the caller's value. Throws
     * IllegalStateException if view or resultCallback is null.
     */
    @Override
    public void updateMoneyPwd(Map params, final Callbacks.ResultCallback resultCallback) {
        if (view == null) throw new IllegalStateException("=== updateMoneyPwd mView is null===");
        if (resultCallback == null) throw new IllegalStateException("=== resultCallBack is null===");

        view.showLoading();
        this.params.putAll(params);
        getApi().requestUpdateMoneyPwd(this.params).compose(RxSchedulers.applySchedulers()).onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResponseObserver<String>(tag){
                    @Override
                    public void onFailed(String tag, int code, String message) {
                        // The indicator is hidden before any callback runs. Code 200 on the
                        // failure path counts as success, with the message passed as the result.
                        view.hideLoading();
                        if (200 == code) {
                            resultCallback.onSuccess(tag, message);
                        } else {
                            resultCallback.onFailure(tag, message);
                        }
                    }

                    @Override
                    public void onSucceed(String tag, int code, String response, int count) {
                        // A normal reply hides the indicator and forwards the response string;
                        // code and count are ignored.
                        view.hideLoading();
                        resultCallback.onSuccess(tag, response);
                    }
                });
    }
}
