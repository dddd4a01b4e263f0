/*
 * Looks up merchant info with a caller-built query and reports the result to a result callback.
 * onResult checks its preconditions and copies the caller's map into the inherited params map. It
 * then calls getMerInfo with params through the shared schedulers, error handling and view
 * binding, and relays the outcome.
 */
package com.albeza.albeza_v2.merchant.api;

import com.albeza.common.lib.mvp.rx.observer.ResponseObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.albeza_v2.bean.MerInfo;
import com.albeza.albeza_v2.api2.MerchantCallbacks;
import com.albeza.albeza_v2.presenter.base.BasePresenter;
import com.albeza.albeza_v2.presenter.base.Callbacks;

import java.util.Map;

public class MerInfoModel extends BasePresenter implements MerchantCallbacks.MerInfoCallback<MerInfo.DataBean> {


    public MerInfoModel(String tag, MvpView mvpView) {
        super(tag, mvpView);
    }

    /**
     * Throws IllegalStateException for a null view or callback. Otherwise this method adds no keys
     * of its own, so the query consists of whatever params held plus the caller's entries.
     */
    @Override
    public void onResult(Map<String, Object> map, final Callbacks.ResultCallback<MerInfo.DataBean> callback) {
        if (view == null) {
            throw new IllegalStateException("=== InsertMerInfoListModel mView is null===");
        }
        if (callback == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }

        // putAll overwrites any existing entry with the same key, so the caller's values take
        // precedence for shared keys.
        params.putAll(map);

        getApi().getMerInfo(params)
                .compose(RxSchedulers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResponseObserver<MerInfo.DataBean>(tag) {
                    @Override
                    public void onFailed(String tag, int code, String message) {
                        callback.onFailure(tag, message);

                    }

                    @Override
                    public void onSucceeded(String tag, int code, MerInfo.DataBean response, int count) {
                        callback.onSuccess(tag, response);
                    }
                });
    }
}
