/*
 * Requests data-trend information for an optional agent number and a query scope, and returns the
 * resulting DataBean through a ResultCallback. The presenter's params map is filled, sent with
 * viewDataTrend, and the observable passes through the scheduler transformer, an error-resume
 * function and the view's auto-dispose converter. The observer, built with this presenter's tag,
 * maps the outcome onto the callback.
 */
package com.albeza.albeza_v2.api.dashboard;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.albeza.common.lib.mvp.rx.observer.ResponseObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.albeza_v2.bean.ViewDataTrendInfo;
import com.albeza.albeza_v2.api2.MerchantCallbacks;
import com.albeza.albeza_v2.presenter.base.BasePresenter;
import com.albeza.albeza_v2.presenter.base.Callbacks;

/**
 * - desc 数据趋势
 */
public class ViewDataTrendPresenter extends BasePresenter implements MerchantCallbacks.ViewDataTrendModel<ViewDataTrendInfo.DataBean> {
    /**
     * This two-argument constructor keeps the given tag, so the ResponseObserver below receives a
     * non-null tag whenever the caller supplied one.
     */
    public ViewDataTrendPresenter(String tag, MvpView mView) {
        super(tag, mView);
    }

    @Override
    public void reqViewDataTrendData(String agentNo, String queryScope, @NonNull final Callbacks.ResultCallback<ViewDataTrendInfo.DataBean> resultCallBack) {
        // resultCallBack is annotated @NonNull, but the annotation is not enforced at run time, so
        // it is still checked here along with view.
        if (view == null) throw new IllegalStateException("=== reqViewDataTrendtData mView is null===");
        if (resultCallBack == null)
            throw new IllegalStateException("=== resultCallBack is null===");
        // agentNo is sent only when non-empty, so the server default applies otherwise. params is
        // shared across calls on this presenter, so an agentNo put by an earlier call is removed.
        if (!TextUtils.isEmpty(agentNo)) params.put("agentNo", agentNo);
        else params.remove("agentNo");
        // queryScope overwrites whatever scope an earlier call left in params.
        params.put("queryScope", queryScope);
        getApi().viewDataTrend(params)
                .compose(RxSchedulers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResponseObserver<ViewDataTrendInfo.DataBean>(tag) {
                    @Override
                    public void onRequestFailure(String tag, int code, String message) {
                        // Failure keeps only the tag and message; the code is discarded and no
                        // code-200 special case exists here.
                        resultCallBack.onFailure(tag, message);
                    }

                    @Override
                    public void onRequestSuccess(String tag, int code, ViewDataTrendInfo.DataBean response, int count) {
                        // The DataBean goes to the callback unchanged and count is ignored.
                        resultCallBack.onSuccess(tag, response);
                    }
                });
    }
}
