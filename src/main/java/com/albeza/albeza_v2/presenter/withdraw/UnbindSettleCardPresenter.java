/*
 * Sends a card id to remove a settlement card and returns the resulting UnbindSettleCardInfo
 * through a ResultCallback. The id is put into the inherited params map and sent with
 * removeSettleCard. The observable passes through the scheduler, error-resume and auto-dispose
 * steps. Failures go straight to onFailure.
 */
package com.albeza.albeza_v2.presenter.withdraw;

import androidx.annotation.NonNull;

import com.albeza.common.lib.mvp.rx.observer.ResponseObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.albeza_v2.bean.UnbindSettleCardInfo;
import com.albeza.albeza_v2.api2.MerchantCallbacks;
import com.albeza.albeza_v2.presenter.base.BasePresenter;
import com.albeza.albeza_v2.presenter.base.Callbacks;

/**
 * - desc 解绑结算卡
 */
public class UnbindSettleCardPresenter extends BasePresenter implements MerchantCallbacks.RemoveSettleCardModel<UnbindSettleCardInfo> {

    /**
     * Passed to the ResponseObserver constructor, and also used as the tag on success below.
     */
    private static final String TAG = "i";

    public UnbindSettleCardPresenter(MvpView mView) {
        super(mView);
    }

    @Override
    public void reqRemoveSettleCard(@NonNull String cardId, Callbacks.ResultCallback<UnbindSettleCardInfo> resultCallBack) {
        // view is not checked here, but view.bindAutoDispose() below needs it to be non-null.
        if (resultCallBack == null) throw new IllegalStateException("=== resultCallBack is null===");
        // cardId is @NonNull only as an annotation; the value is put as given and replaces any id
        // from an earlier call.
        params.put("cardId", cardId);
        getApi().removeSettleCard(params)
                .compose(RxSchedulers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResponseObserver<UnbindSettleCardInfo>(TAG) {
                    @Override
                    public void onRequestFailure(String tag, int code, String message) {
                        // Every failure goes to onFailure, with no code-200 success case here.
                        resultCallBack.onFailure(tag, message);
                    }

                    @Override
                    public void onRequestSuccess(String tag, int code, UnbindSettleCardInfo response, int count) {
                        // The constant TAG, not the tag parameter, is handed to the callback on
                        // success, so success always reports the same tag.
                        resultCallBack.onSuccess(TAG, response);
                    }
                });
    }
}
