/*
 * Loads the detail record of one merchant under a given bp_id and reports it to a result callback.
 * onResult checks the view and callback, then fills the inherited params map with snake_case keys.
 * It calls getInsertMerDetail with that map, applies the shared schedulers and error resume
 * function, and binds the subscription to the view. The outcome is passed on as success or
 * failure.
 */
package com.albeza.albeza_v2.merchant.api;

import com.albeza.common.lib.mvp.rx.observer.ResponseObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.albeza_v2.api.UserSession;
import com.albeza.albeza_v2.bean.InsertMerDetailInfo;
import com.albeza.albeza_v2.api2.MerchantCallbacks;
import com.albeza.albeza_v2.presenter.base.BasePresenter;
import com.albeza.albeza_v2.presenter.base.Callbacks;

public class MerDetailModel extends BasePresenter implements MerchantCallbacks.MerDetailCallback<InsertMerDetailInfo.DataBean> {

    public MerDetailModel(String tag, MvpView mvpView) {
        super(tag, mvpView);

    }


    /**
     * A null view or callback throws IllegalStateException before any request. merchant_no and
     * bp_id are put as given, null included. A failure reaches the callback with tag and message
     * only.
     */
    @Override
    public void onResult(String merchant_no, String bp_id, final Callbacks.ResultCallback<InsertMerDetailInfo.DataBean> callback) {
        if (view == null) {
            throw new IllegalStateException("=== reqInsertMerDetail mView is null===");
        }
        if (callback == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }


        // agent_node and one_agent_no come from the session at call time; the merchant and bp ids
        // come from the caller.
        params.put("agent_node", UserSession.getInstance().getAgentNode());
        params.put("one_agent_no", UserSession.getInstance().getOneAgentNo());
        params.put("merchant_no", merchant_no);
        params.put("bp_id", bp_id);


        getApi().getInsertMerDetail(params)
                .compose(RxSchedulers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResponseObserver<InsertMerDetailInfo.DataBean>() {
                    @Override
                    public void onFailed(String tag, int code, String message) {
                        callback.onFailure(tag, message);
                    }

                    @Override
                    public void onSucceeded(String tag, int code, InsertMerDetailInfo.DataBean response, int count) {
                        callback.onSuccess(tag, response);

                    }
                });
    }
}
