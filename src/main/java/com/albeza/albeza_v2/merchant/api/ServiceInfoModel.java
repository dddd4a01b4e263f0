/*
 * Fetches service info for one bp_id and phone number and reports it to a result callback.
 * onResult checks the view and callback, then fills the inherited params map with the caller's
 * values and two session agent numbers. It calls getServiceInfo through the shared schedulers,
 * error resume function and view binding. The outcome is passed on as success or failure.
 */
package com.albeza.albeza_v2.merchant.api;

import com.albeza.common.lib.mvp.rx.observer.ResponseObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.albeza_v2.api.UserSession;
import com.albeza.albeza_v2.bean.ServiceInfo;
import com.albeza.albeza_v2.api2.MerchantCallbacks;
import com.albeza.albeza_v2.presenter.base.BasePresenter;
import com.albeza.albeza_v2.presenter.base.Callbacks;

public class ServiceInfoModel extends BasePresenter implements MerchantCallbacks.ServiceInfoCallback<ServiceInfo.DataBean> {

    public ServiceInfoModel(String tag, MvpView mvpView) {
        super(tag, mvpView);
    }

    /**
     * A null view or callback throws IllegalStateException before anything is requested. A failure
     * forwards only tag and message, whatever the code.
     */
    @Override
    public void onResult(String bp_id, String mobilephone, final Callbacks.ResultCallback<ServiceInfo.DataBean> callback) {
        if (view == null) {
            throw new IllegalStateException("=== reqMerProductList mView is null===");
        }
        if (callback == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }

        // The phone number comes from the caller, not the session, so it can differ from the
        // logged-in user's number.
        params.put("bp_id", bp_id);
        params.put("mobilephone", mobilephone);
        // Both agent numbers are read from the session at call time.
        params.put("agent_no", UserSession.getInstance().getAgentNo());
        params.put("one_agent_no", UserSession.getInstance().getOneAgentNo());


        getApi().getServiceInfo(params)
                .compose(RxSchedulers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResponseObserver<ServiceInfo.DataBean>() {
                    @Override
                    public void onFailed(String tag, int code, String message) {
                        callback.onFailure(tag, message);
                    }

                    @Override
                    public void onSucceeded(String tag, int code, ServiceInfo.DataBean response, int count) {
                        callback.onSuccess(tag, response);

                    }
                });
    }
}
