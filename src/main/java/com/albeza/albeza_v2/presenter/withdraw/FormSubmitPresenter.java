/*
 * Submits a caller-built settlement-card form and reports the server's string reply through a
 * ResultCallback. The map is sent with saveAgentSettleCard. The observable passes through the
 * scheduler, error-resume and auto-dispose steps. A failure report with code 200 becomes a success
 * carrying the message.
 */
package com.albeza.albeza_v2.presenter.withdraw;

import com.albeza.common.lib.mvp.rx.observer.ResponseObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.albeza_v2.api2.MerchantCallbacks;
import com.albeza.albeza_v2.presenter.base.BasePresenter;
import com.albeza.albeza_v2.presenter.base.Callbacks;

import java.util.Map;

/**
 * - desc Form 表单提交
 */
public class FormSubmitPresenter extends BasePresenter implements MerchantCallbacks.SaveSettleCardModel<String> {

    /**
     * Passed to the ResponseObserver constructor, since the inherited tag is null here.
     */
    private static final String TAG = "b";

    public FormSubmitPresenter(MvpView mView) {
        super(mView);
    }

    @Override
    public void reqSaveSettleCard(Map<String, Object> params, Callbacks.ResultCallback<String> resultCallBack) {
        // view is not checked, but view.bindAutoDispose() below requires it to be non-null.
        if (resultCallBack == null) throw new IllegalStateException("=== resultCallBack is null===");

        getApi().saveAgentSettleCard(params)
                .compose(RxSchedulers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResponseObserver<String>(TAG) {
                    @Override
                    public void onRequestFailure(String tag, int code, String message) {
                        // With code 200 the message becomes the success result; any other code is
                        // reported as failure with the same message.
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
