/*
 * Fetches a page of flow records filtered by operation type and a date range, and reports the rows
 * and a total through a progress callback. onResult validates its view and callback, writes the
 * paging and filter values into the inherited params, and subscribes to flowRecordList through the
 * same Rx chain. Failures and successes pass straight through, with no rerouting by status.
 */
package com.albeza.albeza_v2.presenter.flow;

import com.albeza.common.lib.mvp.rx.observer.ResponseObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.albeza_v2.api2.MerchantCallbacks;
import com.albeza.albeza_v2.bean.FlowRecordInfo;
import com.albeza.albeza_v2.presenter.base.BasePresenter;
import com.albeza.albeza_v2.presenter.base.Callbacks;

import java.util.List;

public class FlowRecordListPresenter extends BasePresenter implements MerchantCallbacks.FlowRecordListModel<List<FlowRecordInfo.DataBean>> {

    public FlowRecordListPresenter(String tag, MvpView mView) {
        super(tag, mView);
    }

    @Override
    public void onResult(int page, int pageSize, String oper_type, String date_start, String date_end, final Callbacks.ProgressCallback<List<FlowRecordInfo.DataBean>> callback) {
        if (null == view) throw new IllegalStateException("=== flowRecordList mView is null===");
        if (null == callback) throw new IllegalStateException("=== resultCallBack is null===");
        // The paging numbers become strings by concatenation, so page 2 and pageSize 20 are sent
        // as "2" and "20". Here the page size comes from the caller.
        params.put("pageNo", page + "");
        params.put("pageSize", pageSize + "");
        // The filter strings are put as given, with no emptiness check.
        params.put("oper_type", oper_type);
        params.put("date_start", date_start);
        params.put("date_end", date_end);

        getApi().flowRecordList(params).compose(RxSchedulers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResponseObserver<List<FlowRecordInfo.DataBean>>() {
                    @Override
                    public void onFailure(String tag, int status, String msg) {
                        callback.onFailure(tag, msg);
                    }

                    @Override
                    public void onSuccess(String tag, int status, List<FlowRecordInfo.DataBean> data, int total) {
                        callback.onSuccess(tag, data, total);
                    }
                });
    }
}
