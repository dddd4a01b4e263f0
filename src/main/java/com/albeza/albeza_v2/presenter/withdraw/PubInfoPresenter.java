/*
 * Asks the server whether a settlement card can be saved and reports the string reply through a
 * ResultCallback. No parameters are sent. The observable passes through the scheduler transformer,
 * error-resume function and auto-dispose converter. A failure report with code 200 is turned into
 * a success carrying the message.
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
 * - desc 个人信息
 */
public class PubInfoPresenter extends BasePresenter implements MerchantCallbacks.CanSaveSettleCardModel<String> {

    /**
     * Passed to the ResponseObserver constructor; the inherited tag field stays null.
     */
    private static final String TAG = "c";

    public PubInfoPresenter(MvpView mView) {
        super(mView);
    }

    @Override
    public void reqCanSaveSettleCard(Callbacks.ResultCallback<String> resultCallBack) {
        // Only the callback is checked; view must also be non-null for the view.bindAutoDispose()
        // call below.
        if (resultCallBack == null) throw new IllegalStateException("=== resultCallBack is null===");

        getApi().canSaveSettleCard()
                .compose(RxSchedulers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResponseObserver<String>(TAG) {
                    @Override
                    public void onRequestFailure(String tag, int code, String message) {
                        // Code 200 on the failure path counts as success, with the message as
                        // result; for example, a failure (200, "1") becomes onSuccess(tag, "1").
                        if (code == 200) {
                            resultCallBack.onSuccess(tag, message);
                        } else {
                            resultCallBack.onFailure(tag, message);
                        }
                    }

                    @Override
                    public void onRequestSuccess(String tag, int code, String response, int count) {
                        // The response string is forwarded unchanged and count is ignored.
                        resultCallBack.onSuccess(tag, response);
                    }
                });
    }
}
