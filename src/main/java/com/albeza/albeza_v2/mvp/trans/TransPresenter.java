/*
 * Drives the transaction screen with two independent queries: a paged transaction detail list
 * filtered by a parameter map, and a transaction collect summary for a query scope. Both route
 * results to TransView or its showError, but only the detail query shows and hides a loading
 * indicator; the collect query updates the view without one. Each call replaces the request object
 * held in its field.
 */
package com.albeza.albeza_v2.mvp.trans;

import com.albeza.common.lib.mvp.presenter.BasePresenter;
import com.albeza.albeza_v2.presenter.base.Callbacks;
import com.albeza.albeza_v2.api.trans.TransCollectPresenter;
import com.albeza.albeza_v2.api.trans.TransDetailPresenter;
import com.albeza.albeza_v2.bean.TransCollectInfo;
import com.albeza.albeza_v2.bean.TransDetailInfo;
import com.albeza.albeza_v2.callback.ViewCallbacks;

import java.util.Map;

public class TransPresenter extends BasePresenter<TransView> implements ViewCallbacks.TransContract {

    private static final String TAG = "c";

    private TransCollectPresenter collectRequest;
    private TransDetailPresenter detailRequest;

    @Override
    public void queryTransDetail(int pageNo, int pageSize, Map<String, Object> params) {
        if (!isViewAttached())
            return;

        // Here the request is built before loading is shown; both steps happen only once the
        // attachment check has passed.
        detailRequest = new TransDetailPresenter(TransDetailPresenter.class.getSimpleName(), view);
        view.showLoading();
        detailRequest.reqTransDetail(pageNo, pageSize, params, new Callbacks.ResultCallback<TransDetailInfo.DataBean>() {
            @Override
            public void onFailure(String requestId, String errorMsg) {
                view.hideLoading();
                view.showError(errorMsg);
            }

            @Override
            public void onSuccess(String requestId, TransDetailInfo.DataBean data) {
                view.hideLoading();
                view.showTransDetail(data);
            }
        });
    }

    @Override
    public void queryTransCollect(String queryScope) {
        // The collect summary shows no loading, so a failure reaches the view only as an error
        // message.
        if (!isViewAttached())
            return;

        collectRequest = new TransCollectPresenter(TransCollectPresenter.class.getSimpleName(), view);
        collectRequest.reqTransCollect(queryScope, new Callbacks.ResultCallback<TransCollectInfo.DataBean>() {
            @Override
            public void onFailure(String requestId, String errorMsg) {
                view.showError(errorMsg);
            }

            @Override
            public void onSuccess(String requestId, TransCollectInfo.DataBean data) {
                view.showTransCollect(data);
            }
        });
    }

}
