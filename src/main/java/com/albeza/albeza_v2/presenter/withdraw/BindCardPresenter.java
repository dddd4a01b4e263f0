/*
 * Sends a card id to set the default settlement card and reports the server's string reply through
 * a ResultCallback. The id is put into the inherited params map and sent with
 * setDefaultSettleCard. The observable passes through the scheduler, error-resume and auto-dispose
 * steps. A failure report with code 200 counts as success, with its message as the result.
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
 * - desc 设置默认的结算卡
 */
public class BindCardPresenter extends BasePresenter implements MerchantCallbacks.DefaultSettleCardModel<String> {

    /**
     * Passed to the ResponseObserver constructor; the inherited tag is null for this presenter.
     */
    private static final String TAG = "h";

    public BindCardPresenter(MvpView mView) {
        super(mView);
    }

    @Override
    public void reqSetDefaultSettleCard(String cardId, Callbacks.ResultCallback<String> resultCallBack) {
        // view is not checked here, yet view.bindAutoDispose() below needs it to be non-null.
        if (resultCallBack == null) throw new IllegalStateException("=== resultCallBack is null===");
        // Overwrites any cardId left in this presenter's params by an earlier call, so repeated
        // calls send only the latest id.
        params.put("cardId", cardId);
        getApi().setDefaultSettleCard(params)
                .compose(RxSchedulers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResponseObserver<String>(TAG) {
                    @Override
                    public void onRequestFailure(String tag, int code, String message) {
                        // With code 200, the message text becomes the success result; for example,
                        // a failure (200, "ok") reaches the caller as onSuccess(tag, "ok").
                        if (code == 200) {
                            resultCallBack.onSuccess(tag, message);
                        } else {
                            resultCallBack.onFailure(tag, message);
                        }
                    }

                    @Override
                    public void onRequestSuccess(String tag, int code, String response, int count) {
                        resultCallBack.onSuccess(tag, response);
                    }
                });
    }
}
