/*
 * Fetches one page of flow detail entries for an id and reports them as strings, with a total,
 * through a progress callback. onResult validates the view and callback, writes the paging and id
 * values into the inherited params, and subscribes to devFlowDetail through the same Rx chain.
 * Failures and successes pass straight through to the callback.
 */
package com.albeza.albeza_v2.presenter.flow;

import com.albeza.common.lib.mvp.rx.observer.ResponseObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.albeza_v2.api2.MerchantCallbacks;
import com.albeza.albeza_v2.presenter.base.BasePresenter;
import com.albeza.albeza_v2.presenter.base.Callbacks;

import java.util.List;

public class DevFlowDetailPresenter extends BasePresenter implements MerchantCallbacks.DevFlowDetailModel<List<String>> {
    public DevFlowDetailPresenter(String tag, MvpView mView) {
        super(tag, mView);
    }

    @Override
    public void onResult(int page, String id, final Callbacks.ProgressCallback<List<String>> callback) {
        if (null == view) throw new IllegalStateException("=== devFlowDetail mView is null===");
        if (null == callback) throw new IllegalStateException("=== resultCallBack is null===");
        // The page number is sent as text, so page 3 becomes "3". The page size is fixed at ten,
        // so a different number of rows per page means changing this literal.
        params.put("pageNo", page + "");
        params.put("pageSize", "10");
        params.put("id", id);

        getApi().devFlowDetail(params).compose(RxSchedulers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResponseObserver<List<String>>() {
                    @Override
                    public void onFailure(String tag, int status, String msg) {
                        callback.onFailure(tag, msg);
                    }

                    @Override
                    public void onSuccess(String tag, int status, List<String> data, int total) {
                        callback.onSuccess(tag, data, total);
                    }
                });
    }
}
