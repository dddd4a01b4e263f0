/*
 * Loads a page of transaction details, merging the caller's filters into the inherited params map
 * before passing page number, page size and that map to the API. The stream is scheduled, given
 * the error-resume fallback, bound to the view and observed with the presenter's tag, and its
 * outcome is relayed to a result callback.
 */
package com.albeza.albeza_v2.api.trans;

import com.albeza.common.lib.mvp.rx.observer.ResponseObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.albeza_v2.bean.TransDetailInfo;
import com.albeza.albeza_v2.api2.MerchantCallbacks;
import com.albeza.albeza_v2.presenter.base.BasePresenter;
import com.albeza.albeza_v2.presenter.base.Callbacks;

import java.util.Map;

public class TransDetailPresenter extends BasePresenter implements
        MerchantCallbacks.TransDetailCallback<TransDetailInfo.DataBean>{

    public TransDetailPresenter(String tag, MvpView mView){
        super(tag, mView);
    }

    @Override
    public void reqTransDetail(int pageNo, int pageSize, Map<String, Object> map,
                               final Callbacks.ResultCallback<TransDetailInfo.DataBean> callback) {
        // Throws before params is touched when no view is attached; bindAutoDispose needs it.
        if (view == null)
            throw new IllegalStateException("=== reqTransCollect mView is null===");
        // A null callback is refused before any state changes.
        if (callback == null)
            throw new IllegalStateException("=== resultCallBack is null===");

        // putAll merges into params rather than replacing it; nothing here clears params, so keys
        // from an earlier call that the new map lacks are still sent, while a key present in both
        // takes the new value.
        params.putAll(map);
        // pageNo and pageSize are ints here, unlike the string pair the activation code list
        // sends.
        getApi().getTransDetailList(pageNo, pageSize, params)
                .compose(RxSchedulers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResponseObserver<TransDetailInfo.DataBean>(tag) {
                    @Override
                    public void onFailed(String tag, int code, String msg) {
                        // Only tag and message are forwarded; the failure code is lost.
                        callback.onFailure(tag, msg);
                    }

                    @Override
                    public void onSucceeded(String tag, int code, TransDetailInfo.DataBean data, int cnt) {
                        // ResultCallback takes no count, so cnt is dropped and the caller gets no
                        // total for paging.
                        callback.onSuccess(tag, data);
                    }
                });
    }
}
