/*
 * Fetches one page of share records for a numeric share id and passes the returned DataBean to a
 * result callback. selectAgentShare checks the view and the callback, then passes the share id,
 * page index and page size straight to the API call. The stream uses the shared scheduler
 * transformer and error-resume function and is bound to the view. The observer forwards the tag
 * with either the bean or the message.
 */
package com.albeza.albeza_v2.presenter.agent;

import com.albeza.common.lib.mvp.rx.observer.ResponseObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.albeza_v2.api2.MerchantCallbacks;
import com.albeza.albeza_v2.bean.UpdatePofitInfo;
import com.albeza.albeza_v2.presenter.base.BasePresenter;
import com.albeza.albeza_v2.presenter.base.Callbacks;

public class AgentSharePresenter extends BasePresenter implements MerchantCallbacks.LongIntIntCallback<UpdatePofitInfo.DataBean> {
    /**
     * Takes a tag as well as the view and passes both to BasePresenter.
     */
    public AgentSharePresenter(String tag, MvpView view) {
        super(tag, view);
    }

    @Override
    public void selectAgentShare(long shareId, int pageIndex, int pageSize, final Callbacks.ResultCallback<UpdatePofitInfo.DataBean> resultCallBack) {
        // Both guards throw IllegalStateException before any request is made.
        if (view == null)
            throw new IllegalStateException("=== selectAgentShare mView is null===");
        if (resultCallBack == null)
            throw new IllegalStateException("=== resultCallBack is null===");

        // The paging values go as separate arguments, and the inherited params map is not used.
        getApi().requestAgentShare(shareId, pageIndex, pageSize)
                .compose(RxSchedulers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResponseObserver<UpdatePofitInfo.DataBean>() {
                    @Override
                    public void onRequestFailure(String tag, int code, String msg) {
                        // The response code does not reach the caller.
                        resultCallBack.onFailure(tag, msg);
                    }

                    @Override
                    public void onRequestSuccess(String tag, int code, UpdatePofitInfo.DataBean updatePofitInfo, int count) {
                        // The count is ignored; the caller gets only the tag and the DataBean.
                        resultCallBack.onSuccess(tag, updatePofitInfo);
                    }
                });
    }
}
