/*
 * Updates one terminal application record and reports a result string to a callback.
 * updateModifyTerminalApplyRecord adds the current user id from UserSession plus five record
 * fields to the inherited params map. It sends the map through the shared scheduler, error-resume
 * and auto-dispose chain, with an observer built from this presenter's tag. On the failure path,
 * resultCode 200 is sent to the success callback, and any other code is sent to the failure
 * callback.
 */
package com.albeza.albeza_v2.presenter.terminal;

import androidx.annotation.NonNull;

import com.albeza.common.lib.mvp.rx.observer.ResponseObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.albeza_v2.api.UserSession;
import com.albeza.albeza_v2.api2.MerchantCallbacks;
import com.albeza.albeza_v2.presenter.base.BasePresenter;
import com.albeza.albeza_v2.presenter.base.Callbacks;

public class TerminalApplyRecordPresenter extends BasePresenter implements MerchantCallbacks.TerminalApplyRecordCallback<String> {
    public TerminalApplyRecordPresenter(String tag, MvpView view) {
        super(tag, view);
    }

    @Override
    public void updateModifyTerminalApplyRecord(String recordId, @NonNull String recordStatus, String recordRemark, String ter_sn, String merchantNo, @NonNull final Callbacks.ResultCallback<String> resultCallBack) {
        if (view == null)
            throw new IllegalStateException("=== updateModifyTerminalApplyRecord mView is null===");
        if (resultCallBack == null)
            throw new IllegalStateException("=== resultCallBack is null===");

        // The user id is read from the UserSession singleton at call time and sent as "user_id"
        // beside the record fields.
        String uid = UserSession.getInstance().getUserId();
        // These entries are added to the inherited params map, which this method does not clear
        // first.
        params.put("user_id", uid);
        params.put("record_id", recordId);
        params.put("record_status", recordStatus);
        params.put("record_remark", recordRemark);
        params.put("ter_sn", ter_sn);
        params.put("merchant_no", merchantNo);

        getApi().requestUpdateModifyTerminalApplyRecord(params).compose(RxSchedulers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResponseObserver<String>(tag) {
                    @Override
                    public void onRequestSuccess(String tag, int resultCode, String resultString, int count) {
                        // On the success path, the result string is forwarded, and the code and
                        // count are dropped.
                        resultCallBack.onSuccess(tag, resultString);
                    }

                    @Override
                    public void onRequestFailure(String tag, int resultCode, String msg) {
                        // A failure report that carries resultCode 200 is sent to onSuccess, with
                        // the message as the result string; for example, code 200 with message
                        // "ok" gives onSuccess(tag, "ok"), while code 500 gives onFailure(tag,
                        // msg).
                        if (resultCode == 200) {
                            resultCallBack.onSuccess(tag, msg);
                        } else {
                            resultCallBack.onFailure(tag, msg);
                        }
                    }
                });
    }
}
