/*
 * Requests the index data and reports it to a result callback. onResult first requires a view and
 * a callback. It then chains loadIndexData through the shared scheduler and error-resume
 * transformers and the view's auto-dispose converter, and subscribes an observer carrying this
 * model's tag that forwards failure or success.
 */
package com.albeza.albeza_v2.home;

import androidx.annotation.NonNull;

import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.common.lib.mvp.rx.observer.ResponseObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.albeza_v2.bean.LoadIndexDataInfo;
import com.albeza.albeza_v2.api2.MerchantCallbacks;
import com.albeza.albeza_v2.presenter.base.BasePresenter;
import com.albeza.albeza_v2.presenter.base.Callbacks;

public class IndexDataModel extends BasePresenter implements MerchantCallbacks.IndexDataRequest<LoadIndexDataInfo.DataBean> {
    public IndexDataModel(String tag, MvpView mvpView) {
        super(tag, mvpView);
    }

    @Override
    public void onResult(@NonNull final Callbacks.ResultCallback<LoadIndexDataInfo.DataBean> callback) {
        // Fails before subscribing, because the view is dereferenced for bindAutoDispose.
        if (null == view) {
            throw new IllegalStateException("=== reqLoadIndexData mView is null===");
        }
        // The @NonNull annotation is not checked at runtime; this explicit test rejects a null
        // callback.
        if (null == callback) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        // onErrorResumeNext hands an upstream error to ErrorResumeFunction, and the source it
        // returns replaces the failed one. What the observer sees after an error therefore depends
        // on that function.
        getApi().loadIndexData().compose(RxSchedulers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<LoadIndexDataInfo.DataBean>())
                .as(this.view.bindAutoDispose())
                .subscribe(new ResponseObserver<LoadIndexDataInfo.DataBean>(this.tag) {
                    @Override
                    public void onFailed(String msgKey, int code, String jsonStr) {
                        callback.onFailure(msgKey, jsonStr);
                    }

                    @Override
                    public void onSucceeded(String msgKey, int code, LoadIndexDataInfo.DataBean msg, int extra) {
                        callback.onSuccess(msgKey, msg);
                    }
                });
    }
}
