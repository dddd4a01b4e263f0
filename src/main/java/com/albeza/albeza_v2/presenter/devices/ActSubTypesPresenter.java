/*
 * Asks the API for activity sub-types under a group and filter, and hands the resulting list to
 * the caller's callback. onResult checks its view and callback, writes both filter values into the
 * inherited params map, then subscribes to reqActSubTypes through a chain of scheduling,
 * error-resume and auto-dispose steps. Each outcome from the observer maps one-to-one to the
 * callback: failures pass on only tag and message, and successes pass on only tag and data.
 */
package com.albeza.albeza_v2.presenter.devices;

import com.albeza.common.lib.mvp.rx.observer.ResponseObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.albeza_v2.api2.MerchantCallbacks;
import com.albeza.albeza_v2.bean.ActSubTypesInfo;
import com.albeza.albeza_v2.presenter.base.BasePresenter;
import com.albeza.albeza_v2.presenter.base.Callbacks;

import java.util.List;

public class ActSubTypesPresenter extends BasePresenter implements MerchantCallbacks.ActSubTypesModel<List<ActSubTypesInfo.DataBean>> {
    public ActSubTypesPresenter(String tag, MvpView mView) {
        super(tag, mView);
    }

    @Override
    public void onResult(String groupId, String filterType, final Callbacks.ResultCallback<List<ActSubTypesInfo.DataBean>> callback) {
        // Both checks run before params is touched, so a rejected call leaves the map unchanged.
        if (null == view) throw new IllegalStateException("=== reqActSubTypes mView is null===");
        if (null == callback) throw new IllegalStateException("=== resultCallBack is null===");
        params.put("group_id", groupId);
        params.put("filterType", filterType);

        // onErrorResumeNext hands a stream error to ErrorResumeFunction, so the observer sees
        // whatever stream that function puts in the error's place.
        getApi().reqActSubTypes(params).compose(RxSchedulers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResponseObserver<List<ActSubTypesInfo.DataBean>>() {
                    @Override
                    public void onFailure(String tag, int status, String msg) {
                        callback.onFailure(tag, msg);
                    }

                    @Override
                    public void onSuccess(String tag, int status, List<ActSubTypesInfo.DataBean> data, int total) {
                        callback.onSuccess(tag, data);
                    }
                });
    }
}
