/*
 * Sends a map of changed merchant fields to the server for validation and returns the
 * CheckBaseInfo result through a callback. checkBaseInfo verifies the view and the callback and
 * passes the caller's map to baseInfoCheck unchanged. Errors go through ErrorResumeFunction, and
 * the subscription is bound to the view before each outcome is forwarded.
 */
package com.albeza.albeza_v2.check;

import com.albeza.common.lib.mvp.rx.observer.ResponseObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.albeza_v2.api2.MerchantCallbacks;
import com.albeza.albeza_v2.bean.CheckBaseInfo;
import com.albeza.albeza_v2.presenter.base.BasePresenter;
import com.albeza.albeza_v2.presenter.base.Callbacks;

import java.util.Map;

/**
 * 商户信息修改
 */
public class BaseInfoCheckModel extends BasePresenter implements MerchantCallbacks.BaseInfoCheck<CheckBaseInfo> {

    public BaseInfoCheckModel(MvpView mView) {
        super(mView);
    }

    /**
     * 信息修改的校验
     */
    @Override
    public void checkBaseInfo(Map<String, Object> request, final Callbacks.ResultCallback<CheckBaseInfo> resultCallBack) {
        // A null view or callback throws IllegalStateException before the request map is used, so
        // no call goes out.
        if (view == null) {
            throw new IllegalStateException("=== baseInfoCheck mView is null===");
        } else if (resultCallBack == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        // The caller's map is sent exactly as given; it is not copied into the inherited params
        // map, which this method never touches.
        getApi().baseInfoCheck(request)
                .compose(RxSchedulers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResponseObserver<CheckBaseInfo>() {
                    @Override
                    public void onFail(String tag, int code, String msg) {
                        resultCallBack.onFailure(tag, msg);
                    }

                    @Override
                    public void onSucceed(String tag, int code, CheckBaseInfo response, int count) {
                        resultCallBack.onSuccess(tag, response);
                    }
                });
    }

}
