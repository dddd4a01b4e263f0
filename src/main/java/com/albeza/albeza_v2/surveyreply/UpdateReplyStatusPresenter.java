/*
 * Updates the reply status of one survey order for a given agent and reports the outcome through a
 * callback. The constructor passes the tag and view to BasePresenter. reqUpdateReplyStatus checks
 * both, then sends a single request whose subscription is bound to the view.
 */
package com.albeza.albeza_v2.surveyreply;

import androidx.annotation.NonNull;

import com.albeza.common.lib.mvp.rx.observer.ResponseObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.albeza_v2.bean.CommInfo;
import com.albeza.albeza_v2.api2.MerchantCallbacks;
import com.albeza.albeza_v2.presenter.base.BasePresenter;
import com.albeza.albeza_v2.presenter.base.Callbacks;

public class UpdateReplyStatusPresenter extends BasePresenter implements MerchantCallbacks.UpdateReplyStatusCallback<CommInfo> {
    public UpdateReplyStatusPresenter(String tag, MvpView mView) {
        super(tag, mView);
    }

    @Override
    public void reqUpdateReplyStatus(@NonNull String order_no, @NonNull String agent_no, @NonNull final Callbacks.ResultCallback<CommInfo> resultCallBack) {
        // Both preconditions throw IllegalStateException before any request is made, so a missing
        // view or callback stops the update from being sent at all.
        if (null == view) {
            throw new IllegalStateException("=== updateReplyStatus mView is null===");
        }

        if (null == resultCallBack) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        // order_no and agent_no are passed straight to updateReplyStatus. Nothing goes through the
        // inherited params map, so earlier entries there do not affect this call.
        getApi().updateReplyStatus(order_no, agent_no)
                .compose(RxSchedulers.ioToMain())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResponseObserver<CommInfo>(tag) {
                    @Override
                    public void onRequestFailure(String tag, int code, String msg) {
                        // The numeric code is dropped; the caller receives only the tag and
                        // message.
                        resultCallBack.onFailure(tag, msg);
                    }

                    @Override
                    public void onRequestSuccess(String tag, int code, CommInfo entiy, int msg) {
                        // The CommInfo response is passed through as decoded, with the tag the
                        // observer supplies.
                        resultCallBack.onSuccess(tag, entiy);
                    }
                });

    }
}
