/*
 * Requests three-level data for a team and agent and returns the ThreeDatasInfo.DataBean through a
 * ResultCallback. The two identifiers go into the inherited params map, which is then sent to
 * threeDatas.
 */
package com.albeza.albeza_v2.presenter.data;

import com.albeza.common.lib.mvp.rx.observer.ResponseObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.albeza_v2.api2.MerchantCallbacks.ThreeDatasRequest;
import com.albeza.albeza_v2.bean.ThreeDatasInfo;
import com.albeza.albeza_v2.presenter.base.BasePresenter;
import com.albeza.albeza_v2.presenter.base.Callbacks.ResultCallback;

//三级数据
public class ThreeDatasPresenter extends BasePresenter implements ThreeDatasRequest<ThreeDatasInfo.DataBean> {
    public ThreeDatasPresenter(String tag, MvpView mView) {
        super(tag, mView);
    }

    @Override
    public void onResult(String teamId, String agentNo, final ResultCallback<ThreeDatasInfo.DataBean> callback) {
        // The view check precedes the chain because bindAutoDispose() is called on the view.
        if (view == null) {
            throw new IllegalStateException("=== reqthreeDataCollect mView is null===");
        }
        if (callback == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        // Keys are set by name, so the map holds agentNo and teamId whatever order the arguments
        // arrive in.
        params.put("agentNo", agentNo);
        params.put("teamId", teamId);

        getApi().threeDatas(params)
                .compose(RxSchedulers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResponseObserver<ThreeDatasInfo.DataBean>() {
                    @Override
                    public void onFailure(String tag, int code, String message) {
                        callback.onFailure(tag, message);
                    }

                    @Override
                    public void onSuccess(String tag, int code, ThreeDatasInfo.DataBean response, int count) {
                        callback.onSuccess(tag, response);
                    }
                });
    }
}
