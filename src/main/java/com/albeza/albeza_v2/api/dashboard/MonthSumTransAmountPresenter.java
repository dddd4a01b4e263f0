/*
 * Requests the monthly summed transaction amount data for an optional agent number and a query
 * scope, and hands the resulting DataBean to a ResultCallback. It fills the params map inherited
 * from BasePresenter and passes it to the API. The returned observable goes through the shared
 * scheduler transformer, an error-resume function and the view's auto-dispose converter. The
 * ResponseObserver's failure and success are then mapped onto the callback.
 */
package com.albeza.albeza_v2.api.dashboard;

import android.text.TextUtils;

import com.albeza.common.lib.mvp.rx.observer.ResponseObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.albeza_v2.bean.MonthSumTransAmountInfo;
import com.albeza.albeza_v2.api2.MerchantCallbacks;
import com.albeza.albeza_v2.presenter.base.BasePresenter;
import com.albeza.albeza_v2.presenter.base.Callbacks;

/**
 * - desc 本月累计 , 昨日业绩
 */
public class MonthSumTransAmountPresenter extends BasePresenter implements MerchantCallbacks.MonthSumTransAmountModel<MonthSumTransAmountInfo.DataBean> {

    /**
     * Uses the one-argument BasePresenter constructor, so the tag field stays null, and the
     * observer below is built without a tag.
     */
    public MonthSumTransAmountPresenter(MvpView mView) {
        super(mView);
    }

    @Override
    public void reqMonthSumTransAmount(String agentNo, String queryScope, final Callbacks.ResultCallback<MonthSumTransAmountInfo.DataBean> resultCallBack) {
        // The view check comes first because view.bindAutoDispose() is called later in the chain;
        // both checks throw before params is changed.
        if (view == null)
            throw new IllegalStateException("=== monthSumTransAmount mView is null===");
        if (resultCallBack == null)
            throw new IllegalStateException("=== resultCallBack is null===");
        // agentNo is added only when non-empty. Because params is reused, a key from an earlier
        // call is removed if this call skips it.
        if (!TextUtils.isEmpty(agentNo)) params.put("agentNo", agentNo);
        else params.remove("agentNo");
        // queryScope is put on every call, so it always replaces the value left by the previous
        // call.
        params.put("queryScope", queryScope);
        getApi().getMonthSumTransAmount(params)
                .compose(RxSchedulers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResponseObserver<MonthSumTransAmountInfo.DataBean>() {
                    // The code is not inspected: every failure report goes to onFailure with its
                    // message, including any carrying code 200.
                    @Override
                    public void onRequestFailure(String tag, int code, String message) {
                        resultCallBack.onFailure(tag, message);
                    }

                    // The DataBean is passed on unchanged, and count is ignored.
                    @Override
                    public void onRequestSuccess(String tag, int code, MonthSumTransAmountInfo.DataBean response, int count) {

                        resultCallBack.onSuccess(tag, response);
                    }
                });
    }
}
