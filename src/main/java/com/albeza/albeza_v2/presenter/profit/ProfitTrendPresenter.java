/*
 * Requests the profit trend for a chosen period type: the type is written into the inherited
 * params map under select_type, the map is sent to getProfitTrend, and the returned list of
 * DataBean entries or the failure message goes to the caller. Although it implements
 * TransCollectRequest, the call it makes is the profit trend one.
 */
package com.albeza.albeza_v2.presenter.profit;

import com.albeza.common.lib.mvp.rx.observer.ResponseObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.albeza_v2.bean.ProfitTrendInfo;
import com.albeza.albeza_v2.api2.MerchantCallbacks;
import com.albeza.albeza_v2.presenter.base.BasePresenter;
import com.albeza.albeza_v2.presenter.base.Callbacks.ResultCallback;

import java.util.List;

/**
 * @description: 分润趋势Presenter
 */
public class ProfitTrendPresenter extends BasePresenter implements MerchantCallbacks.TransCollectRequest<List<ProfitTrendInfo.DataBean>> {
    public ProfitTrendPresenter(String tag, MvpView view) {
        super(tag, view);
    }

    @Override
    public void reqTransCollect(String type, final ResultCallback<List<ProfitTrendInfo.DataBean>> callback) {
        if (view == null) {
            throw new IllegalStateException("=== reqTransCollect mView is null===");
        }
        if (callback == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }

        // put overwrites any earlier select_type, and the value stays in the map for later
        // requests on this presenter that send params.
        params.put("select_type", type);

        getApi().getProfitTrend(params)
                .compose(RxSchedulers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResponseObserver<List<ProfitTrendInfo.DataBean>>(tag) {
                    @Override
                    public void onRequestFailed(String url, int code, String msg) {
                        callback.onFailure(url, msg);
                    }

                    @Override
                    public void onRequestSucceeded(String url, int code, List<ProfitTrendInfo.DataBean> response, int count) {
                        // The list is forwarded unchanged; code and count are not passed on.
                        callback.onSuccess(url, response);
                    }
                });
    }
}
