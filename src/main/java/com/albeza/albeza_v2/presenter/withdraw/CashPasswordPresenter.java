/*
 * Sends a withdrawal password and reports the server's string reply through a ResultCallback. The
 * password goes into the inherited params map, which handleCashPassword sends. The observable
 * passes through the scheduler, error-resume and auto-dispose steps. A failure report with code
 * 200 is delivered as success, with the message as its result.
 */
package com.albeza.albeza_v2.presenter.withdraw;

import com.albeza.common.lib.mvp.rx.observer.ResponseObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.albeza_v2.api2.MerchantCallbacks;
import com.albeza.albeza_v2.presenter.base.BasePresenter;
import com.albeza.albeza_v2.presenter.base.Callbacks;

/**
 * - desc 处理提现密码
 */
public class CashPasswordPresenter extends BasePresenter implements MerchantCallbacks.CashPasswordModel<String> {

    /**
     * The one-argument constructor leaves tag null, and the observer below is built without a tag.
     */
    public CashPasswordPresenter(MvpView mView) {
        super(mView);
    }

    @Override
    public void reqHandleCashPassword(String password, final Callbacks.ResultCallback<String> resultCallBack) {
        // view is checked first because view.bindAutoDispose() is called on it; a null callback is
        // rejected before params is changed.
        if (view == null) throw new IllegalStateException("=== handlerCashPassword mView is null===");
        if (resultCallBack == null)
            throw new IllegalStateException("=== resultCallBack is null===");
        // Replaces any password value an earlier call on this presenter put in params.
        params.put("password", password);
        getApi().handleCashPassword(params)
                .compose(RxSchedulers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResponseObserver<String>() {
                    @Override
                    public void onRequestFailure(String tag, int code, String message) {
                        // Code 200 turns the failure into onSuccess with the message as result;
                        // any other code goes to onFailure with the same message.
                        if (code == 200) {
                            resultCallBack.onSuccess(tag, message);
                        } else {
                            resultCallBack.onFailure(tag, message);
                        }
                    }

                    @Override
                    public void onRequestSuccess(String tag, int code, String response, int count) {

                        // On the normal success path the response string is forwarded and count is
                        // ignored.
                        resultCallBack.onSuccess(tag, response);
                    }
                });
    }
}
