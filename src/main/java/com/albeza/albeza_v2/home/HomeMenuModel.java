/*
 * Loads the home menu for the signed-in merchant. onResult checks the view and the callback, then
 * writes three entries into the inherited params: the merchant number from the UserSession
 * singleton, the team id string resource and a fixed type. It passes params to getHomeMenu and
 * relays the outcome to the callback through an observer bound to the view.
 */
package com.albeza.albeza_v2.home;

import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.common.lib.mvp.rx.observer.ResponseObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.common.lib.utils.ContextUtils;
import com.albeza.albeza_v2.api.UserSession;
import com.albeza.albeza_v2.bean.HomeMenuBean;
import com.albeza.albeza_v2.api2.MerchantCallbacks;
import com.albeza.albeza_v2.presenter.base.BasePresenter;
import com.albeza.albeza_v2.presenter.base.Callbacks;
import com.albeza.albeza_v2_sqb.R;

public class HomeMenuModel extends BasePresenter implements MerchantCallbacks.HomeMenuRequest<HomeMenuBean.DataBean> {
    /**
     * Only the view is given here, so the observer below is built with its no-argument constructor
     * rather than with a tag.
     */
    public HomeMenuModel(MvpView mView) {
        super(mView);
    }

    @Override
    public void onResult(final Callbacks.ResultCallback<HomeMenuBean.DataBean> callback) {
        if (null == view) {
            throw new IllegalStateException("=== memberEntrance mView is null===");
        }
        if (null == callback) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }

        //merchantNo/agentOem/type
        params.put("merchantNo", UserSession.getInstance().getMerchantNo());
        // agentOem is read from a string resource through the global context, not from the
        // session, so every user of a build sends the same value.
        String agentOem = ContextUtils.getContext().getResources().getString(R.string.lib_team_id);
        params.put("agentOem", agentOem);
        params.put("type", "1");


        // params is the inherited field, so any entries already in it besides the three written
        // above are passed along too.
        getApi().getHomeMenu(params)
                .compose(RxSchedulers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<HomeMenuBean.DataBean>())
                .as(this.view.bindAutoDispose())
                .subscribe(new ResponseObserver<HomeMenuBean.DataBean>(){
                    @Override
                    public void onFailed(String msgKey, int code, String jsonStr) {
                        callback.onFailure(msgKey, jsonStr);
                    }
                    @Override
                    public void onSucceeded(String msgKey, int code, HomeMenuBean.DataBean msg, int extra) {
                        // The code and extra values are dropped; only the key and the menu data
                        // reach the callback.
                        callback.onSuccess(msgKey, msg);
                    }
                });

    }
}
