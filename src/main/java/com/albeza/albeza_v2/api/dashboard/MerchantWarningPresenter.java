/*
 * Requests the merchant early-warning list for an optional agent number and a query scope, and
 * reports the outcome through a ResultCallback. The request is built in the params map inherited
 * from BasePresenter and passed to the API call. The returned observable goes through the shared
 * scheduler transformer, an error-resume function and the view's auto-dispose converter, in that
 * order. A ResponseObserver then maps failure and success onto the callback.
 */
package com.albeza.albeza_v2.api.dashboard;

import android.text.TextUtils;

import com.albeza.common.lib.mvp.rx.observer.ResponseObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.albeza_v2.bean.MerchantWarning;
import com.albeza.albeza_v2.constant.QueryScopeKeys;
import com.albeza.albeza_v2.api2.MerchantCallbacks;
import com.albeza.albeza_v2.presenter.base.BasePresenter;
import com.albeza.albeza_v2.presenter.base.Callbacks;

import java.util.List;

/**
 * - desc 商户预警
 */
public class MerchantWarningPresenter extends BasePresenter implements MerchantCallbacks.MerchantEarlyWarningModel<List<MerchantWarning>> {
    /**
     * tag is stored by BasePresenter and passed to the ResponseObserver below, so results of this
     * request carry it.
     */
    public MerchantWarningPresenter(String tag, MvpView mView) {
        super(tag, mView);
    }

    @Override
    public void reqMerchantEarlyWarning(String agentNo, @QueryScopeKeys.QueryScopeQualifier String queryScope, final Callbacks.ResultCallback<List<MerchantWarning>> resultCallBack) {
        // Both guards run before params is touched, so a rejected call leaves the map as it was;
        // view is needed later for bindAutoDispose.
        if (view == null) throw new IllegalStateException("=== queryMerchantEarlyWarning mView is null===");
        if (resultCallBack == null)
            throw new IllegalStateException("=== resultCallBack is null===");
        // TextUtils.isEmpty is true for both null and "", so agentNo is put only when it holds
        // text.
        if (!TextUtils.isEmpty(agentNo)) params.put("agentNo", agentNo);
        params.put("queryScope", queryScope);
        getApi().getMerchantEarlyWarnings(params)
                .compose(RxSchedulers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResponseObserver<List<MerchantWarning>>(tag) {
                    @Override
                    public void onRequestFailure(String tag, int code, String message) {
                        // The numeric code is dropped here; only the observer's tag and message
                        // reach the callback.
                        resultCallBack.onFailure(tag, message);
                    }

                    @Override
                    public void onRequestSuccess(String tag, int code, List<MerchantWarning> response, int count) {
                        // count is dropped; only the list reaches the callback.
                        resultCallBack.onSuccess(tag, response);
                    }
                });
    }
}
