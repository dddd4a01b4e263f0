/*
 * Loads transaction order detail for a query date and scope, optionally narrowed to one agent, and
 * hands the single result to a callback. onResult validates the view and callback, builds the
 * inherited params, and subscribes to transOrderDataDetail through the same Rx chain, forwarding
 * failures and successes unchanged.
 */
package com.albeza.albeza_v2.presenter.trans;

import android.text.TextUtils;

import com.albeza.common.lib.mvp.rx.observer.ResponseObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.albeza_v2.api2.MerchantCallbacks;
import com.albeza.albeza_v2.bean.TransOrderDataDetailInfo;
import com.albeza.albeza_v2.presenter.base.BasePresenter;
import com.albeza.albeza_v2.presenter.base.Callbacks;

public class TransOrderDetailPresenter extends BasePresenter implements MerchantCallbacks.TransOrderDataDetailModel<TransOrderDataDetailInfo.DataBean> {
    public TransOrderDetailPresenter(MvpView mView) {
        super(mView);
    }

    @Override
    public void onResult(String agentNo, String queryDate, String queryScope, final Callbacks.ResultCallback<TransOrderDataDetailInfo.DataBean> callback) {
        if (null == view) throw new IllegalStateException("=== transOrderDataDetail mView is null===");
        if (null == callback) throw new IllegalStateException("=== resultCallBack is null===");

        // TextUtils.isEmpty is true for both null and "", so agentNo is added only when it has at
        // least one character. For example, "" adds nothing, while "A1" adds agentNo=A1.
        if (!TextUtils.isEmpty(agentNo)) params.put("agentNo", agentNo);
        // queryDate and queryScope get no such check and are put even when empty.
        params.put("queryDate", queryDate);
        params.put("queryScope", queryScope);

        getApi().transOrderDataDetail(params).compose(RxSchedulers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResponseObserver<TransOrderDataDetailInfo.DataBean>() {
                    @Override
                    public void onFailure(String tag, int status, String msg) {
                        callback.onFailure(tag, msg);
                    }

                    @Override
                    public void onSuccess(String tag, int status, TransOrderDataDetailInfo.DataBean data, int total) {
                        callback.onSuccess(tag, data);
                    }
                });
    }
}
