/*
 * Lists business products and hands the list to a result callback. onResult checks the view and
 * the callback, then calls listBusinessProduct with the inherited params. The call goes through
 * the shared scheduler and error-resume transformers and the view's auto-dispose converter, and an
 * untagged observer forwards the outcome.
 */
package com.albeza.albeza_v2.merchant;

import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.common.lib.mvp.rx.observer.ResponseObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.albeza_v2.bean.ProductInfo;
import com.albeza.albeza_v2.api2.MerchantCallbacks;
import com.albeza.albeza_v2.presenter.base.BasePresenter;
import com.albeza.albeza_v2.presenter.base.Callbacks;

import java.util.List;

public class BusinessProductModel extends BasePresenter implements MerchantCallbacks.BusinessProductRequest<List<ProductInfo>> {
    public BusinessProductModel(MvpView mView) {
        super(mView);
    }

    @Override
    public void onResult(final Callbacks.ResultCallback<List<ProductInfo>> callback) {
        if (null == view) {
            // The view is dereferenced for bindAutoDispose, so it must be set before this call.
            throw new IllegalStateException("=== listBusinessProduct mView is null===");
        }
        if (null == callback) {
            // A null callback is rejected here; no annotation guards it.
            throw new IllegalStateException("=== resultCallBack is null===");
        }

        // Nothing is added to params in this method, so the request carries whatever the inherited
        // params already holds.
        getApi().listBusinessProduct(params)
                .compose(RxSchedulers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<List<ProductInfo>>())
                .as(this.view.bindAutoDispose())
                .subscribe(new ResponseObserver<List<ProductInfo>>(){
                    @Override
                    public void onFailed(String msgKey, int code, String jsonStr) {
                        callback.onFailure(msgKey, jsonStr);
                    }
                    @Override
                    public void onSucceeded(String msgKey, int code, List<ProductInfo> msg, int extra) {
                        // Only the key and the product list reach the callback; the code and extra
                        // values are dropped.
                        callback.onSuccess(msgKey, msg);
                    }
                });

    }
}
