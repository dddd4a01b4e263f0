/*
 * Loads banner data and forwards it to a result callback. The two-argument constructor stores a
 * tag in the base class, and findBannerData gives that inherited tag to its ResponseObserver.
 * Errors first pass through ErrorResumeFunction, and the subscription is bound to the view through
 * its auto-dispose binding before subscribing.
 */
package com.albeza.albeza_v2.check;

import androidx.annotation.NonNull;

import com.albeza.common.lib.mvp.rx.observer.ResponseObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.albeza_v2.api2.MerchantCallbacks;
import com.albeza.albeza_v2.bean.PubDataInfo;
import com.albeza.albeza_v2.presenter.base.BasePresenter;
import com.albeza.albeza_v2.presenter.base.Callbacks;

/**
 * 轮播信息
 */
public class BannerModel extends BasePresenter implements MerchantCallbacks.BannerData<PubDataInfo.DataBean> {

    /**
     * The tag is handed to the base class rather than kept here; findBannerData reads it back as
     * the inherited field.
     */
    public BannerModel(String tag, MvpView view) {
        super(tag, view);
    }

    /**
     * 获取轮播信息
     */
    @Override
    public void findBannerData(@NonNull final Callbacks.ResultCallback<PubDataInfo.DataBean> resultCallBack) {
        // The @NonNull annotation does not stop a null at run time, so the explicit check still
        // throws IllegalStateException before any request is made.
        if (view == null) {
            throw new IllegalStateException("=== reqFindBannerData mView is null===");
        } else if (resultCallBack == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        getApi().findBannerData()
                .compose(RxSchedulers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResponseObserver<PubDataInfo.DataBean>(tag) {
                    @Override
                    public void onFail(String tag, int code, String msg) {
                        resultCallBack.onFailure(tag, msg);
                    }

                    @Override
                    public void onSucceed(String tag, int code, PubDataInfo.DataBean response, int count) {
                        resultCallBack.onSuccess(tag, response);
                    }
                });
    }
}
