/*
 * Requests one page of agent records filtered by a keyword and agent types, and delivers the list
 * to a callback. listAgentInfo writes the two filters into the params map inherited from
 * BasePresenter. It then passes page number, page size and that map to the API call, runs the
 * chain through the shared schedulers and error-resume function, and binds it to the view. Success
 * delivers the list, and failure delivers the message.
 */
package com.albeza.albeza_v2.presenter.agent;

import com.albeza.common.lib.mvp.rx.observer.ResponseObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.albeza_v2.api2.MerchantCallbacks;
import com.albeza.albeza_v2.bean.AgentInfo;
import com.albeza.albeza_v2.presenter.base.BasePresenter;
import com.albeza.albeza_v2.presenter.base.Callbacks;

import java.util.List;

public class AgentInfoPagePresenter extends BasePresenter implements MerchantCallbacks.AgentInfoPageCallback<List<AgentInfo>> {

    /**
     * This constructor also passes a tag to the base class, unlike the presenters that take only a
     * view.
     */
    public AgentInfoPagePresenter(String tag, MvpView view) {
        super(tag, view);
    }

    @Override
    public void listAgentInfo(int pageNo, int pageSize, String keyWord, String agentTypes, final Callbacks.ResultCallback<List<AgentInfo>> resultCallBack) {
        if (view == null)
            throw new IllegalStateException("=== listAgentInfo mView is null===");
        if (resultCallBack == null)
            throw new IllegalStateException("=== resultCallBack is null===");

        // The filters go into the inherited params map, which this method adds to but never
        // clears; paging travels as separate arguments instead.
        params.put("keyword", keyWord);
        params.put("agentType", agentTypes);
        // The whole params map is sent with the page request, so any entry already in it goes
        // along with the keyword and agentType.
        getApi().requestAgentInfoPage(pageNo, pageSize, params)
                .compose(RxSchedulers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResponseObserver<List<AgentInfo>>() {
                    @Override
                    public void onRequestFailure(String tag, int code, String msg) {
                        // Only the tag and the message reach the caller; the code is not
                        // forwarded.
                        resultCallBack.onFailure(tag, msg);
                    }

                    @Override
                    public void onRequestSuccess(String tag, int code, List<AgentInfo> agentInfoList, int count) {
                        // The list is passed on as received, and the count is not used.
                        resultCallBack.onSuccess(tag, agentInfoList);
                    }
                });
    }
}
