/*
 * Switches a merchant from one business product to another and reports either a fixed success
 * message or the server's error to a callback. replaceBusinessProduct puts the merchant number and
 * the old and new product ids into the inherited params map and sends it. It then maps both
 * observer outcomes, treating a failure that carries code 200 as a success.
 */
package com.albeza.albeza_v2.merchant;

import com.albeza.common.lib.mvp.rx.observer.ResponseObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.albeza_v2.api2.MerchantCallbacks;
import com.albeza.albeza_v2.presenter.base.BasePresenter;
import com.albeza.albeza_v2.presenter.base.Callbacks;

public class BusinessProductReplaceModel extends BasePresenter implements MerchantCallbacks.ReplaceBusinessProduct<String> {

    /**
     * This message is the success result in both outcome paths, so callers never receive the
     * server's response text on success.
     */
    private final String successMessage = "更改业务产品成功";

    public BusinessProductReplaceModel(MvpView view) {
        super(view);
    }

    /**
     * 更改商户使用的业务产品
     */
    @Override
    public void replaceBusinessProduct(String merchantNo, String bpId, String newBpId, final Callbacks.ResultCallback<String> resultCallBack) {
        if (view == null) {
            throw new IllegalStateException("=== replaceBusinessProduct mView is null===");
        } else if (resultCallBack == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        // The three values go into the shared map under the keys merchantNo, bpId and newBpId,
        // overwriting any earlier entries under the same keys.
        params.put("merchantNo", merchantNo);
        params.put("bpId", bpId);
        params.put("newBpId", newBpId);
        getApi().replaceBusinessProduct(params)
                .compose(RxSchedulers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResponseObserver<String>() {
                    @Override
                    public void onFail(String tag, int code, String msg) {
                        // A failure with code 200 still counts as success and yields the fixed
                        // message; a failure with code 500, for example, passes msg to onFailure.
                        if (code == 200) {
                            resultCallBack.onSuccess(tag, successMessage);
                        } else {
                            resultCallBack.onFailure(tag, msg);
                        }
                    }

                    @Override
                    public void onSucceed(String tag, int code, String response, int count) {
                        // The response string is ignored and replaced by successMessage.
                        resultCallBack.onSuccess(tag, successMessage);
                    }
                });
    }
}
