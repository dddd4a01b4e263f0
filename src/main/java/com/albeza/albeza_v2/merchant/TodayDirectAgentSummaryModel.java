/*
 * Fetches one page of today's per-agent summaries and passes the list to a result callback.
 * onResult requires the inherited view and a callback. It forwards pageNo and pageSize to
 * countTodayByDirectAgent through the shared scheduler and error-resume transformers and the
 * view's auto-dispose converter, and an untagged observer relays the outcome.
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

public class TodayDirectAgentSummaryModel extends BasePresenter implements MerchantCallbacks.TodayDirectAgentSummaryRequest<List<AgentSummaryInfo.DataBean>> {
    public TodayDirectAgentSummaryModel(MvpView mView) {
        super(mView);
    }

    @Override
    public void onResult(int pageNo, int pageSize, final Callbacks.ResultCallback<List<AgentSummaryInfo.DataBean>> callback) {
        // Checked first, because bindAutoDispose below is invoked on the view.
        if (null == view) {
            throw new IllegalStateException("=== countTodayByDirectAgent mView is null===");
        }
        // A null callback is rejected here instead of failing inside the observer.
        if (null == callback) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }

        // The page values are passed on without validation, so a zero or negative pageNo or
        // pageSize is not caught in this method.
        getApi().countTodayByDirectAgent(pageNo, pageSize)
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
                        // Only the message key and the page of results reach the callback; the
                        // code and extra values are dropped.
                        callback.onSuccess(msgKey, msg);
                    }
                });

    }
}
