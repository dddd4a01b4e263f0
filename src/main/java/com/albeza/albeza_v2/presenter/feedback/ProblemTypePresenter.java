/*
 * Requests the list of feedback problem types from the API with no parameters and forwards the
 * single DataBean result, or the failure message, to the caller's callback. The view and callback
 * are checked before the request because the chain binds to the view and both observer hooks call
 * the callback.
 */
package com.albeza.albeza_v2.presenter.feedback;

import com.albeza.common.lib.mvp.rx.observer.ResponseObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.albeza_v2.bean.ProblemTypeInfo;
import com.albeza.albeza_v2.api2.MerchantCallbacks;
import com.albeza.albeza_v2.presenter.base.BasePresenter;
import com.albeza.albeza_v2.presenter.base.Callbacks.ResultCallback;

/**
 * @description: 意见反馈的意见类型Presenter
 */
public class ProblemTypePresenter extends BasePresenter implements MerchantCallbacks.ProblemTypeRequest<ProblemTypeInfo.DataBean> {

    public ProblemTypePresenter(String tag, MvpView view) {
        super(tag, view);
    }

    @Override
    public void reqProblemType(final ResultCallback callback) {
        if (view == null) {
            throw new IllegalStateException("=== reqProblemType mView is null===");
        }
        if (callback == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }

        getApi().getProblemTypes()
                .compose(RxSchedulers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResponseObserver<ProblemTypeInfo.DataBean>(tag) {
                    @Override
                    public void onRequestFailed(String url, int code, String msg) {
                        callback.onFailure(url, msg);
                    }

                    @Override
                    public void onRequestSucceeded(String url, int code, ProblemTypeInfo.DataBean response, int count) {
                        callback.onSuccess(url, response);
                    }
                });
    }

}
