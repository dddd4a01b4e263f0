/*
 * Fetches a list of app info records from the API and passes the outcome to a result callback
 * supplied by the caller. getAppInfo first checks its preconditions. It then builds the request
 * stream from getApi(), routes errors through ErrorResumeFunction, ties the subscription to the
 * inherited view, and maps the observer's two outcomes onto onFailure and onSuccess.
 */
package com.albeza.albeza_v2.check;

import com.albeza.common.lib.mvp.rx.observer.ResponseObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.albeza_v2.api2.MerchantCallbacks;
import com.albeza.albeza_v2.bean.AppInfo;
import com.albeza.albeza_v2.presenter.base.BasePresenter;
import com.albeza.albeza_v2.presenter.base.Callbacks;

import java.util.List;

public class AppInfoModel extends BasePresenter implements MerchantCallbacks.AppInfoQuery<List<AppInfo>> {


    public AppInfoModel(MvpView mView) {
        super(mView);
    }

    /**
     * 获取App信息
     */
    @Override
    public void getAppInfo(final Callbacks.ResultCallback<List<AppInfo>> resultCallBack) {
        // Both checks run before the request is built, so a null view or a null callback throws
        // IllegalStateException and no call is made.
        if (view == null) {
            throw new IllegalStateException("=== getAppInfo mView is null===");
        } else if (resultCallBack == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        getApi().getAppInfo()
                .compose(RxSchedulers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResponseObserver<List<AppInfo>>() {
                    @Override
                    public void onFail(String tag, int code, String msg) {
                        // Only the tag and the message reach the caller; the code is dropped.
                        resultCallBack.onFailure(tag, msg);
                    }

                    @Override
                    public void onSucceed(String tag, int code, List<AppInfo> response, int count) {
                        // The count argument is dropped; only the tag and the list are forwarded.
                        resultCallBack.onSuccess(tag, response);
                    }
                });
    }
}
