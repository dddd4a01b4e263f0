/*
 * Fetches one page of reply records for a survey order and passes it to a callback. The
 * constructor stores the tag and view in BasePresenter. reqReplyRecord checks both, then
 * subscribes one Rx chain whose observer carries that tag and which is bound to the view's
 * lifecycle.
 */
package com.albeza.albeza_v2.surveyreply;

import androidx.annotation.NonNull;

import com.albeza.common.lib.mvp.rx.observer.ResponseObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.albeza_v2.bean.ReplayRecordInfo;
import com.albeza.albeza_v2.api2.MerchantCallbacks;
import com.albeza.albeza_v2.presenter.base.BasePresenter;
import com.albeza.albeza_v2.presenter.base.Callbacks;

public class ReplyRecordPresenter extends BasePresenter implements MerchantCallbacks.ReplyRecordListCallback<ReplayRecordInfo> {


    public ReplyRecordPresenter(String tag, MvpView mView) {
        super(tag, mView);
    }

    @Override
    public void reqReplyRecord(int pageNo, int pageSize, @NonNull String order_no, @NonNull final Callbacks.ResultCallback<ReplayRecordInfo> resultCallBack) {
        // The checks throw IllegalStateException before any request is made, so a detached view or
        // missing callback never starts a call.
        if (null == view) {
            throw new IllegalStateException("=== selectReplyRecord mView is null===");
        }

        if (null == resultCallBack) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }

        // The page number and size are passed as ints, together with order_no, directly to
        // selectReplyRecord. Nothing is written to the inherited params map here.
        getApi().selectReplyRecord(pageNo, pageSize, order_no)
                .compose(RxSchedulers.ioToMain())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResponseObserver<ReplayRecordInfo>(tag) {
                    @Override
                    public void onRequestFailure(String tag, int code, String msg) {
                        // The response code is not forwarded; the caller gets only the tag and
                        // message.
                        resultCallBack.onFailure(tag, msg);
                    }

                    @Override
                    public void onRequestSuccess(String tag, int code, ReplayRecordInfo entiy, int msg) {
                        // The whole ReplayRecordInfo is returned as decoded, not just its list.
                        resultCallBack.onSuccess(tag, entiy);
                    }
                });
    }

}
