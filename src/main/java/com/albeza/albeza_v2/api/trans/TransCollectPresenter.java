/*
 * Requests a transaction summary for a given query scope and returns it to a result callback.
 * Unlike the map-taking presenters, it writes the scope into the inherited params map and sends
 * that map to the API, so params is state shared across calls on the same presenter. The stream
 * then goes through the shared scheduler and error-resume transformers, is bound to the view, and
 * is observed with the presenter's tag.
 */
package com.albeza.albeza_v2.api.trans;

import androidx.annotation.NonNull;

import com.albeza.common.lib.mvp.rx.observer.ResponseObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.albeza_v2.bean.TransCollectInfo;
import com.albeza.albeza_v2.api2.MerchantCallbacks;
import com.albeza.albeza_v2.presenter.base.BasePresenter;
import com.albeza.albeza_v2.presenter.base.Callbacks;

public class TransCollectPresenter extends BasePresenter implements
        MerchantCallbacks.TransCollectCallback<TransCollectInfo.DataBean> {

    public TransCollectPresenter(String tag, MvpView mView){
        super(tag, mView);
    }

    @Override
    public void reqTransCollect(String queryScope, @NonNull final Callbacks.ResultCallback<TransCollectInfo.DataBean> callback) {
        // Without braces each if guards only its throw; a missing view or callback stops the call
        // before params is changed.
        if (view == null)
            throw new IllegalStateException("=== reqTransCollect mView is null===");
        // The @NonNull annotation is only a hint, so this explicit check still enforces it at run
        // time.
        if (callback == null)
            throw new IllegalStateException("=== resultCallBack is null===");

        // A repeat call replaces the previous value under queryScope; any other entries already in
        // params are sent along too.
        params.put("queryScope", queryScope);
        getApi().getTransCollect(params)
                .compose(RxSchedulers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResponseObserver<TransCollectInfo.DataBean>(tag) {
                    @Override
                    public void onFailed(String tag, int code, String msg) {
                        // The code is discarded; the caller sees only tag and message.
                        callback.onFailure(tag, msg);
                    }

                    @Override
                    public void onSucceeded(String tag, int code, TransCollectInfo.DataBean data, int cnt) {
                        // code and cnt are dropped and the bean is forwarded.
                        callback.onSuccess(tag, data);
                    }
                });
    }
}
