/*
 * Loads one page of terminal application records filtered by status for the logged-in user: the
 * status and the session's user id go into the inherited params map, the page number and size go
 * to the API as separate arguments, and the reply reaches a ProgressCallback. Unlike the
 * ResultCallback presenters, success also hands over the count reported by the observer alongside
 * the DataBean.
 */
package com.albeza.albeza_v2.presenter.terminal2;

import androidx.annotation.NonNull;

import com.albeza.common.lib.mvp.rx.observer.ResponseObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.albeza_v2.api.UserSession;
import com.albeza.albeza_v2.bean.TerminalApplyRecordInfo;
import com.albeza.albeza_v2.api2.MerchantCallbacks;
import com.albeza.albeza_v2.presenter.base.BasePresenter;
import com.albeza.albeza_v2.presenter.base.Callbacks.ProgressCallback;

/**
 * @description: 终端申请记录的Presenter
 */
public class TerminalApplyRecordPresenter extends BasePresenter implements MerchantCallbacks.TerminalApplyRecordRequest<TerminalApplyRecordInfo.DataBean> {

    public TerminalApplyRecordPresenter(String tag, MvpView view) {
        super(tag, view);
    }

    @Override
    public void getTerminalApplyRecord(int pageNo, int pageSize, @NonNull String record_status, @NonNull final ProgressCallback<TerminalApplyRecordInfo.DataBean> callback) {
        if (view == null) {
            throw new IllegalStateException("=== getTerminalApplyRecord mView is null===");
        }
        if (callback == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }

        // Read on every call, so each page request uses the user id the session holds at that
        // moment.
        String userId = UserSession.getInstance().getUserId();

        // Both puts replace earlier values, so switching status between pages overwrites the
        // previous filter.
        params.put("record_status", record_status);
        params.put("user_id", userId);

        getApi().getTerminalApplyRecords(pageNo, pageSize, params)
                .compose(RxSchedulers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResponseObserver<TerminalApplyRecordInfo.DataBean>(tag) {
                    @Override
                    public void onRequestFailed(String url, int code, String msg) {
                        callback.onFailure(url, msg);
                    }

                    @Override
                    public void onRequestSucceeded(String url, int code, TerminalApplyRecordInfo.DataBean response, int count) {
                        // count from the observer is passed along with the bean, where the
                        // ResultCallback-based presenters drop it.
                        callback.onSuccess(url, response, count);
                    }
                });
    }
}
