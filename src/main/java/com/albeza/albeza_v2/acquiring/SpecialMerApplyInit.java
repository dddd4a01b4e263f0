/*
 * Loads the starting data for declaring a special merchant category for one merchant. onResult
 * stores the merchant number and status in the inherited params map. It then calls
 * getApi().initSpecialMerApply with the merchant number and that map. After the shared
 * transformers, it forwards the decoded AcqMerDetailInfo.DataBean or the failure message to the
 * caller's callback.
 */
package com.albeza.albeza_v2.acquiring;

import com.albeza.common.lib.mvp.rx.observer.ResponseObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.albeza_v2.api2.MerchantCallbacks;
import com.albeza.albeza_v2.bean.AcqMerDetailInfo;
import com.albeza.albeza_v2.presenter.base.BasePresenter;
import com.albeza.albeza_v2.presenter.base.Callbacks;

/**
 * describe：商户特殊类别申报，初始化数据
 */
public class SpecialMerApplyInit extends BasePresenter implements MerchantCallbacks.ApplySpecialMerCallback<AcqMerDetailInfo.DataBean> {

    public SpecialMerApplyInit(MvpView mView) {
        super(mView);
    }

    @Override
    public void onResult(String merchantNo, String acqMerStatus, final Callbacks.ResultCallback<AcqMerDetailInfo.DataBean> globalCallback) {

        if (view == null) {
            throw new IllegalStateException("=== initApplySpecialMer mView is null===");
        }
        if (globalCallback == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        // The merchant number is sent twice, once as its own argument and once inside params; both
        // keys are overwritten on every call.
        params.put("merchantNo", merchantNo);
        params.put("acqMerStatus", acqMerStatus);
        getApi().initSpecialMerApply(merchantNo, params)
                .compose(RxSchedulers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<AcqMerDetailInfo.DataBean>())
                .as(view.bindAutoDispose())
                .subscribe(new ResponseObserver<AcqMerDetailInfo.DataBean>() {

                    // Success forwards the response as it is, without checking any status inside
                    // it, unlike the bank branch query.
                    @Override
                    public void onSuccess(String tag, int code, AcqMerDetailInfo.DataBean response, int count) {
                        globalCallback.onSuccess(tag, response);
                    }

                    @Override
                    public void onFailure(String tag, int code, String message) {
                        globalCallback.onFailure(tag, message);
                    }
                });


    }


}
