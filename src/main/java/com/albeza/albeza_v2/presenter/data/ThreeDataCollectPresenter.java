/*
 * Requests collected three-level data for an agent and team and returns the
 * ThreeDataCollectInfo.DataBean through a ResultCallback. The two identifiers are put into the
 * inherited params map, and the whole map is sent to threeDataCollect.
 */
package com.albeza.albeza_v2.presenter.data;

import com.albeza.common.lib.mvp.rx.observer.ResponseObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.albeza_v2.api2.MerchantCallbacks.ThreeDataCollectRequest;
import com.albeza.albeza_v2.bean.ThreeDataCollectInfo;
import com.albeza.albeza_v2.presenter.base.BasePresenter;
import com.albeza.albeza_v2.presenter.base.Callbacks.ResultCallback;

//收集三级
public class ThreeDataCollectPresenter extends BasePresenter implements ThreeDataCollectRequest<ThreeDataCollectInfo.DataBean> {
    public ThreeDataCollectPresenter(String tag, MvpView mView) {
        super(tag, mView);
    }

    @Override
    public void onResult(String agentNo, String teamId, final ResultCallback<ThreeDataCollectInfo.DataBean> callback) {
        // Both checks throw IllegalStateException at call time. The callback is only used later
        // inside the asynchronous observer, so checking it here surfaces a missing callback before
        // the request starts.
        if (view == null) {
            throw new IllegalStateException("=== reqthreeDataCollect mView is null===");
        }
        if (callback == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        params.put("agentNo", agentNo);
        params.put("teamId", teamId);

        getApi().threeDataCollect(params)
                .compose(RxSchedulers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResponseObserver<ThreeDataCollectInfo.DataBean>() {
                    @Override
                    public void onFailure(String tag, int code, String message) {
                        // On failure the observer's message reaches the caller unchanged. The code
                        // is not forwarded, so callers cannot tell failure kinds apart by number.
                        callback.onFailure(tag, message);
                    }

                    @Override
                    public void onSuccess(String tag, int code, ThreeDataCollectInfo.DataBean response, int count) {
                        callback.onSuccess(tag, response);
                    }
                });
    }
}
