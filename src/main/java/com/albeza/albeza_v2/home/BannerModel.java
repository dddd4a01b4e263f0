/*
 * Fetches the banner list and passes the outcome to a result callback. onResult checks that the
 * inherited view and the callback exist, then builds the request with the shared scheduler and
 * error-resume transformers. It binds the request to the view through the view's auto-dispose
 * converter and subscribes an observer that forwards each failure or success to the callback.
 */
package com.albeza.albeza_v2.home;

import androidx.annotation.NonNull;

import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.common.lib.mvp.rx.observer.ResponseObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.albeza_v2.bean.BannerInfo;
import com.albeza.albeza_v2.api2.MerchantCallbacks;
import com.albeza.albeza_v2.presenter.base.BasePresenter;
import com.albeza.albeza_v2.presenter.base.Callbacks;

import java.util.List;

public class BannerModel extends BasePresenter implements MerchantCallbacks.BannerRequest<List<BannerInfo.DataBean>> {

    public BannerModel(String tag, MvpView mvpView) {
        super(tag, mvpView);
    }

    @Override
    public void onResult(@NonNull final Callbacks.ResultCallback<List<BannerInfo.DataBean>> callback) {
        if (null == view) {
            // The view is dereferenced for bindAutoDispose below, so a missing view stops here
            // before any request is made.
            throw new IllegalStateException("=== reqFindBannerData mView is null===");
        }
        // @NonNull is not enforced at runtime, so this check is what actually rejects a null
        // callback.
        if (null == callback) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        getApi().findBanner()
                .compose(RxSchedulers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<List<BannerInfo.DataBean>>())
                .as(this.view.bindAutoDispose())
                .subscribe(new ResponseObserver<List<BannerInfo.DataBean>>(this.tag){
                    @Override
                    public void onFailed(String msgKey, int code, String jsonStr) {
                        callback.onFailure(msgKey, jsonStr);
                    }
                    @Override
                    public void onSucceeded(String msgKey, int code, List<BannerInfo.DataBean> msg, int extra) {
                        // Only the message key and the list reach the callback; the code and extra
                        // values are dropped.
                        callback.onSuccess(msgKey, msg);
                    }
                });
    }
}
