/*
 * Queries a function switch and returns its string value through a ResultCallback. No parameters
 * are sent. The observable passes through the scheduler transformer, error-resume function and
 * view auto-dispose converter. Failure and success map directly onto the callback, with no
 * code-200 special case.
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
 * - desc 判断 "可以提现开关"
 */
public class DetailPresenter extends BasePresenter implements MerchantCallbacks.FunctionSwitchModel<String> {

    /**
     * Passed to the ResponseObserver constructor; the inherited tag field is null for this
     * presenter.
     */
    private static final String TAG = "d";

    public DetailPresenter(MvpView mView) {
        super(mView);
    }

    @Override
    public void reqFunctionSwitch(Callbacks.ResultCallback<String> resultCallBack) {
        // Only the callback is checked, but view must also be non-null for the
        // view.bindAutoDispose() call below.
        if (resultCallBack == null) throw new IllegalStateException("=== resultCallBack is null===");

        getApi().getFunctionSwitch()
                .compose(RxSchedulers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResponseObserver<String>(TAG) {
                    @Override
                    public void onRequestFailure(String tag, int code, String message) {
                        // Every failure, including any carrying code 200, reaches onFailure with
                        // its message.
                        resultCallBack.onFailure(tag, message);
                    }

                    @Override
                    public void onRequestSuccess(String tag, int code, String response, int count) {
                        // The switch string is passed through unchanged; count is ignored.
                        resultCallBack.onSuccess(tag, response);
                    }
                });
    }
}
