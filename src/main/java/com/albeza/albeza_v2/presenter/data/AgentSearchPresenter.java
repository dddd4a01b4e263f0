/*
 * Searches agents by keyword one page at a time and returns the matching AgentInfo list through a
 * ResultCallback. The params map is emptied and refilled with just the keyword, while page number
 * and size go to searchAgents as separate arguments.
 */
package com.albeza.albeza_v2.presenter.data;

import com.albeza.common.lib.mvp.rx.observer.ResponseObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.albeza_v2.api2.MerchantCallbacks.AgentSearchRequest;
import com.albeza.albeza_v2.bean.AgentInfo;
import com.albeza.albeza_v2.presenter.base.BasePresenter;
import com.albeza.albeza_v2.presenter.base.Callbacks.ResultCallback;

import java.util.List;

/**
 * @desction: 查询代理商
 */

public class AgentSearchPresenter extends BasePresenter implements AgentSearchRequest<List<AgentInfo>> {
    public AgentSearchPresenter(String tag, MvpView mView) {
        super(tag, mView);
    }

    @Override
    public void onResult(int pageNo,int pageSize, String keyword, final ResultCallback<List<AgentInfo>> callback) {
        // The view check must precede the chain because bindAutoDispose() is called on the view.
        if (view == null) {
            throw new IllegalStateException("=== reqthreeDataDetail mView is null===");
        }
        if (callback == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        // Clearing first means each search sends only the current keyword, not entries left from a
        // previous search on this presenter.
        params.clear();
        params.put("keyword", keyword);

        getApi()
                .searchAgents(pageNo,pageSize,params)
                .compose(RxSchedulers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResponseObserver<List<AgentInfo>>() {
                    @Override
                    public void onFailure(String tag, int code, String message) {
                        callback.onFailure(tag, message);
                    }

                    @Override
                    public void onSuccess(String tag, int code, List<AgentInfo> response, int count) {
                        // Only the tag and the list are forwarded; the observer's code and count
                        // are not passed on.
                        callback.onSuccess(tag, response);
                    }
                });
    }
}
