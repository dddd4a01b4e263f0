/*
 * Asks for statistics on the logged-in user's terminal application records and reports the String
 * result, together with the observer's count, to a ProgressCallback. The user number comes from
 * the UserSession singleton at call time rather than from the caller.
 */
package com.albeza.albeza_v2.presenter.terminal3;

import com.albeza.common.lib.mvp.rx.observer.ResponseObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.albeza_v2.api.UserSession;
import com.albeza.albeza_v2.api2.MerchantCallbacks.TerminalApplyCountRequest;
import com.albeza.albeza_v2.presenter.base.BasePresenter;
import com.albeza.albeza_v2.presenter.base.Callbacks.ProgressCallback;

import androidx.annotation.NonNull;

// 查询申办终端记录的统计信息
public class TerminalApplyCountPresenter extends BasePresenter implements TerminalApplyCountRequest<String> {
    public TerminalApplyCountPresenter(String tag, MvpView mView) {
        super(tag, mView);
    }

    @Override
    public void onResult(@NonNull final ProgressCallback<String> callback) {
        // The view check must come first because bindAutoDispose() is called on the view.
        if (view == null) {
            throw new IllegalStateException("=== reqCountTerminalApplyRecord mView is null===");
        }
        if (callback == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        // The user number is read on each call, so the request uses whichever user number the
        // session holds at that moment.
        String s = UserSession.getInstance().getUserNo();
        getApi().countTerminalApplyRecord(s)
                .compose(RxSchedulers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResponseObserver<String>(tag) {
                    @Override
                    public void onFailure(String tag, int code, String message) {
                        callback.onFailure(tag, message);
                    }

                    @Override
                    public void onSuccess(String tag, int code, String response, int count) {
                        // Unlike the ResultCallback requests, the count is passed on as a third
                        // argument.
                        callback.onSuccess(tag, response, count);
                    }
                });
    }
}
