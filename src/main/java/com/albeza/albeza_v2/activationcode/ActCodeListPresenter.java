/*
 * Loads one page of activation codes and reports it through a progress callback that also carries
 * a record count. Page number and page size travel as strings alongside a filter map to the API.
 * The stream goes through the shared scheduler and error-resume transformers, is bound to the
 * view, and is observed with the presenter's tag. Unlike the single-result presenters in this
 * package, a failure carrying code 200 becomes an empty success.
 */
package com.albeza.albeza_v2.activationcode;

import com.albeza.common.lib.mvp.rx.observer.ResponseObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.albeza_v2.bean.ActCodeListInfo;
import com.albeza.albeza_v2.api2.MerchantCallbacks;
import com.albeza.albeza_v2.presenter.base.BasePresenter;
import com.albeza.albeza_v2.presenter.base.Callbacks;

import java.util.Map;

public class ActCodeListPresenter extends BasePresenter implements
        MerchantCallbacks.ActCodeListCallback<ActCodeListInfo.DataBean> {
    public ActCodeListPresenter(String tag, MvpView mView) {
        super(tag, mView);
    }

    @Override
    public void reqActCodeList(String pageNo, String pageSize, Map<String, Object> map,
                               final Callbacks.ProgressCallback<ActCodeListInfo.DataBean> callback) {
        // A missing view or callback throws before any request is sent.
        if (view == null) {
            throw new IllegalStateException("=== reqActCodeList mView is null===");
        }
        if (callback == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }

        // Inside the observer, each method's tag parameter shadows the presenter's tag field.
        getApi().getActCodeList(pageNo, pageSize, map)
                .compose(RxSchedulers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResponseObserver<ActCodeListInfo.DataBean>(tag) {

                    @Override
                    public void onFailed(String tag, int code, String msg) {
                        // A 200 code without data is reported as an empty success
                        if (200 == code) {
                            // Null data with a count of 0 is passed, so any onSuccess receiver
                            // must accept a null bean.
                            callback.onSuccess(tag, null, 0);
                        } else {
                            callback.onFailure(tag, msg);
                        }

                    }

                    @Override
                    public void onSucceeded(String tag, int code, ActCodeListInfo.DataBean data, int cnt) {
                        // Here the presenter's own tag is sent through
                        // ActCodeListPresenter.this.tag, not the observer's tag parameter, and cnt
                        // is forwarded unchanged.
                        callback.onSuccess(ActCodeListPresenter.this.tag, data, cnt);
                    }
                });

    }
}
