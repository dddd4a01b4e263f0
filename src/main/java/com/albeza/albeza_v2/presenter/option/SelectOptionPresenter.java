/*
 * Looks up selectable options for a given system key and returns the SelectOptionInfo list through
 * a ResultCallback. The key goes straight to querySelectOptions as its only argument, so the
 * params map is not used, and the observer is built with the presenter's tag.
 */
package com.albeza.albeza_v2.presenter.option;

import androidx.annotation.NonNull;

import com.albeza.common.lib.mvp.rx.observer.ResponseObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.albeza_v2.api2.MerchantCallbacks.SelectOptionRequest;
import com.albeza.albeza_v2.bean.SelectOptionInfo;
import com.albeza.albeza_v2.presenter.base.BasePresenter;
import com.albeza.albeza_v2.presenter.base.Callbacks.ResultCallback;

import java.util.List;

public class SelectOptionPresenter extends BasePresenter implements SelectOptionRequest<List<SelectOptionInfo>> {
    public SelectOptionPresenter(String tag, MvpView mView) {
        super(tag, mView);
    }

    @Override
    public void onResult(@NonNull String sysKey, @NonNull final ResultCallback<List<SelectOptionInfo>> callback) {
        // Although sysKey and callback are marked @NonNull, the annotation does not stop a null at
        // run time, so the callback is still checked explicitly. The view must be non-null because
        // bindAutoDispose() is called on it.
        if(view == null){
            throw new IllegalStateException("=== reqCountTerminalApplyRecord mView is null===");
        }
        if(callback == null){
            throw new IllegalStateException("=== resultCallBack is null===");
        }

        getApi().querySelectOptions(sysKey)
                .compose(RxSchedulers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<List<SelectOptionInfo>>())
                .as(view.bindAutoDispose())
                .subscribe(new ResponseObserver<List<SelectOptionInfo>>(tag) {
                    @Override
                    public void onFailure(String tag, int code, String message) {
                        callback.onFailure(tag, message);
                    }

                    @Override
                    public void onSuccess(String tag, int code, List<SelectOptionInfo> response, int count) {
                        // Only the tag and the list are forwarded; code and count are dropped.
                        callback.onSuccess(tag, response);
                    }
                });
    }
}
