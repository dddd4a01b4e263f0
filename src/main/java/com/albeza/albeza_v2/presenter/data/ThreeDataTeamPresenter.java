/*
 * Fetches the list of three-level teams and returns it as a list of ThreeDataTeamInfo.DataBean
 * through a ResultCallback. The request takes no arguments: threeDataTeams is called without the
 * params map, so nothing put into params affects it.
 */
package com.albeza.albeza_v2.presenter.data;

import com.albeza.common.lib.mvp.rx.observer.ResponseObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.albeza_v2.api2.MerchantCallbacks.ThreeDataTeamRequest;
import com.albeza.albeza_v2.bean.ThreeDataTeamInfo;
import com.albeza.albeza_v2.presenter.base.BasePresenter;
import com.albeza.albeza_v2.presenter.base.Callbacks.ResultCallback;

import java.util.List;

public class ThreeDataTeamPresenter extends BasePresenter implements ThreeDataTeamRequest<List<ThreeDataTeamInfo.DataBean>> {
    public ThreeDataTeamPresenter(String tag, MvpView mView) {
        super(tag, mView);
    }
    @Override
    public void onResult(final ResultCallback<List<ThreeDataTeamInfo.DataBean>> callback) {
        // The view is checked first because view.bindAutoDispose() is called on it in the chain. A
        // null callback is rejected now rather than inside the observer.
        if (view == null) {
            throw new IllegalStateException("=== reqthreeDataDetail mView is null===");
        }
        if (callback == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }

        getApi()
                .threeDataTeams()
                .compose(RxSchedulers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResponseObserver<List<ThreeDataTeamInfo.DataBean>>() {
                    @Override
                    public void onFailure(String tag, int code, String message) {
                        // Failures forward the observer's message as is.
                        callback.onFailure(tag, message);
                    }

                    @Override
                    public void onSuccess(String tag, int code, List<ThreeDataTeamInfo.DataBean> response, int count) {
                        // The observer's code and count are dropped, so only the tag and the list
                        // reach the caller.
                        callback.onSuccess(tag, response);
                    }
                });
    }
}
