/*
 * Queries a filtered, paged list of agents for a manager screen and reports the full response to a
 * callback that also receives code and count. queryAgentInfoList writes every filter, and both
 * paging values, into the inherited params map as strings. openFloor9Points is added only when it
 * is not the -1 sentinel. The map is then sent through the same scheduler, error-resume and
 * auto-dispose chain as the other presenters.
 */
package com.albeza.albeza_v2.presenter.agent;

import com.albeza.common.lib.mvp.rx.observer.ResponseObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.albeza_v2.api2.MerchantCallbacks;
import com.albeza.albeza_v2.bean.AgentManagerInfo;
import com.albeza.albeza_v2.presenter.base.BasePresenter;
import com.albeza.albeza_v2.presenter.base.Callbacks;

public class AgentManagerListPresenter extends BasePresenter implements MerchantCallbacks.AgentManagerListCallback<AgentManagerInfo.DataBean> {
    public AgentManagerListPresenter(MvpView view) {
        super(view);
    }

    @Override
    public void queryAgentInfoList(String curAgentNo, String agentName, String merchantName, String startDate, String endDate, String hasChild, String mobilephone, int openFloor9Points, int pageNo, int pageSize, final Callbacks.CodeCallback<AgentManagerInfo.DataBean> resultCallBack) {
        if (view == null)
            throw new IllegalStateException("=== queryAgentInfoList mView is null===");
        if (resultCallBack == null)
            throw new IllegalStateException("=== resultCallBack is null===");

        // These entries are stored exactly as the arguments arrive, and the method only adds to
        // params without clearing it first.
        params.put("agentName", curAgentNo);
        params.put("merchantName", merchantName);
        params.put("startDate", startDate);
        params.put("endDate", endDate);
        params.put("hasChild", hasChild);
        params.put("mobilephone", mobilephone);

        // -1 means no filter on this field
        if (openFloor9Points != -1) {
            // The int is turned into a string before it is stored; for example, 1 becomes "1",
            // while -1 leaves the key out of this call.
            params.put("openFloor9Points", openFloor9Points + "");
        }
        // Paging goes inside the map rather than as separate API arguments; for example, pageNo 3
        // is stored as "3".
        params.put("pageNo", String.valueOf(pageNo));
        params.put("pageSize", String.valueOf(pageSize));

        getApi().requestAgentInfoList(params)
                .compose(RxSchedulers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResponseObserver<AgentManagerInfo.DataBean>() {
                    @Override
                    public void onRequestFailure(String tag, int code, String msg) {
                        // The code is forwarded with the message, so the caller can tell different
                        // failures apart.
                        resultCallBack.onFailure(tag, code, msg);
                    }

                    @Override
                    public void onRequestSuccess(String tag, int code, AgentManagerInfo.DataBean agentManagerInfo, int count) {
                        // All four values are passed through, including count, which the caller
                        // can use for paging.
                        resultCallBack.onSuccess(tag, code, agentManagerInfo, count);
                    }
                });
    }
}
