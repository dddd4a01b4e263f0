/*
 * Submits a withdrawal request and reports the server's string reply through a ResultCallback.
 * Card id, select type, password, amount and ID-card number are put into the inherited params map
 * and sent with withdrawDeposit. The observable passes through the scheduler, error-resume and
 * auto-dispose steps. A failure report with code 200 is delivered as success, with its message as
 * the result.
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
 * - desc 申请提现
 */
public class WithdrawDepositPresenter extends BasePresenter implements MerchantCallbacks.WithdrawDepositModel<String> {
    /**
     * The one-argument constructor leaves tag null, so the observer below is built without a tag.
     */
    public WithdrawDepositPresenter(MvpView mView) {
        super(mView);
    }

    @Override
    public void reqWithdrawDeposit(String cardId, String select_type, String password, String money, String idCardNo, final Callbacks.ResultCallback<String> resultCallBack) {
        // view is checked because view.bindAutoDispose() is called on it; both guards throw before
        // any field is put into params.
        if (view == null) throw new IllegalStateException("=== withdrawDeposit mView is null===");
        if (resultCallBack == null)
            throw new IllegalStateException("=== resultCallBack is null===");
        // All five keys are put on every call, so each replaces the value from the previous call;
        // money stays a string and is sent exactly as passed.
        params.put("cardId", cardId);
        params.put("select_type", select_type);
        params.put("password", password);
        params.put("money", money);
        params.put("idCardNo", idCardNo);
        getApi().withdrawDeposit(params)
                .compose(RxSchedulers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResponseObserver<String>() {
                    @Override
                    public void onRequestFailure(String tag, int code, String message) {
                        // Code 200 on the failure path becomes onSuccess with the message as
                        // result; any other code goes to onFailure with that message.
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
