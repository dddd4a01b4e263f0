/*
 * Requests one month of three-level detail for an agent and team and returns the
 * ThreeDataDetaiIsInfo.DataBean through a ResultCallback. Unlike the paged requests that pass page
 * number and size as arguments, this one sends a fixed page size inside the params map and no page
 * number.
 */
package com.albeza.albeza_v2.presenter.data;

import com.albeza.common.lib.mvp.rx.observer.ResponseObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.albeza_v2.api2.MerchantCallbacks.ThreeDataDetailRequest;
import com.albeza.albeza_v2.bean.ThreeDataDetaiIsInfo;
import com.albeza.albeza_v2.presenter.base.BasePresenter;
import com.albeza.albeza_v2.presenter.base.Callbacks.ResultCallback;

/**
 * @desction: 三级某个月数据详情
 */

public class ThreeDataDetailPresenter extends BasePresenter implements ThreeDataDetailRequest<ThreeDataDetaiIsInfo.DataBean> {
    public ThreeDataDetailPresenter(String tag, MvpView mView) {
        super(tag, mView);
    }

    @Override
    public void onResult(String agentNo, String teamId, String yearMonth, final ResultCallback<ThreeDataDetaiIsInfo.DataBean> callback) {
        if (view == null) {
            throw new IllegalStateException("=== reqthreeDataDetail mView is null===");
        }
        if (callback == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        // Clearing keeps keys from earlier calls out of the request, so exactly four keys are
        // sent: agentNo, teamId, yearMonth and pageSize.
        params.clear();
        params.put("agentNo", agentNo);
        params.put("teamId", teamId);
        params.put("yearMonth", yearMonth);
        // The size goes in as the String "10", not an int, and callers cannot change it.
        params.put("pageSize", "10");//每页数据
        getApi().threeDataDetail(params)
                .compose(RxSchedulers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResponseObserver<ThreeDataDetaiIsInfo.DataBean>() {
                    @Override
                    public void onFailure(String tag, int code, String message) {
                        callback.onFailure(tag, message);
                    }

                    @Override
                    public void onSuccess(String tag, int code, ThreeDataDetaiIsInfo.DataBean response, int count) {
                        callback.onSuccess(tag, response);
                    }
                });
    }
}
