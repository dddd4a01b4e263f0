/*
 * Fetches one page of per-agent summaries and passes the list to a result callback. onResult
 * requires the inherited view and a callback. It sends pageNo and pageSize to countByDirectAgent
 * through the shared scheduler and error-resume transformers and the view's auto-dispose
 * converter, and an untagged observer relays failure or success.
 */
package com.albeza.albeza_v2.merchant;

import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.common.lib.mvp.rx.observer.ResponseObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.albeza_v2.bean.AgentSummaryInfo;
import com.albeza.albeza_v2.api2.MerchantCallbacks;
import com.albeza.albeza_v2.presenter.base.BasePresenter;
import com.albeza.albeza_v2.presenter.base.Callbacks;

import java.util.List;

public class DirectAgentSummaryModel extends BasePresenter implements MerchantCallbacks.DirectAgentSummaryRequest<List<AgentSummaryInfo.DataBean>> {
    public DirectAgentSummaryModel(MvpView mView) {
        super(mView);
    }

    @Override
    public void onResult(int pageNo, int pageSize, final Callbacks.ResultCallback<List<AgentSummaryInfo.DataBean>> callback) {
        if (null == view) {
            // Checked before anything else, because bindAutoDispose below is called on the view.
            throw new IllegalStateException("=== countByDirectAgent mView is null===");
        }
        if (null == callback) {
            // Without this check, a null callback would only fail later, inside the observer.
            throw new IllegalStateException("=== resultCallBack is null===");
        }

        // pageNo and pageSize are forwarded without any range check, so whether pages start at
        // zero or one is not decided here.
        getApi().countByDirectAgent(pageNo, pageSize)
                .compose(RxSchedulers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<List<AgentSummaryInfo.DataBean>>())
                .as(this.view.bindAutoDispose())
                .subscribe(new ResponseObserver<List<AgentSummaryInfo.DataBean>>(){
                    @Override
                    public void onFailed(String msgKey, int code, String jsonStr) {
                        callback.onFailure(msgKey, jsonStr);
                    }
                    @Override
                    public void onSucceeded(String msgKey, int code, List<AgentSummaryInfo.DataBean> msg, int extra) {
                        // The code and extra values are discarded; the callback gets only the key
                        // and the page of results.
                        callback.onSuccess(msgKey, msg);
                    }
                });

    }
}
