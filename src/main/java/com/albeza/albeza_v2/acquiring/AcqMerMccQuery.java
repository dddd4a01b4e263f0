/*
 * Loads the list of MCC entries for acquiring applications and takes no query arguments. onResult
 * checks that a view and a callback are present, then calls getApi().getAcqMerMcc. It runs the
 * result through the shared scheduler and error-resume transformers and binds the stream through
 * the view. It then passes either the list or the failure message to the callback.
 */
package com.albeza.albeza_v2.acquiring;

import com.albeza.common.lib.mvp.rx.observer.ResponseObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.albeza_v2.api2.MerchantCallbacks;
import com.albeza.albeza_v2.bean.AcqMerMccInfo;
import com.albeza.albeza_v2.presenter.base.BasePresenter;
import com.albeza.albeza_v2.presenter.base.Callbacks;

import java.util.List;

/**
 * describe：收单mcc返回集合
 */
public class AcqMerMccQuery extends BasePresenter implements MerchantCallbacks.AcqMerMccCallback<List<AcqMerMccInfo.DataBean>> {

    public AcqMerMccQuery(MvpView mView) {
        super(mView);
    }

    @Override
    public void onResult(final Callbacks.ResultCallback<List<AcqMerMccInfo.DataBean>> globalCallback) {
        // The view check comes first because view.bindAutoDispose() is needed to build the
        // subscription; both checks throw IllegalStateException instead of reporting a failure
        // through the callback.
        if (view == null) {
            throw new IllegalStateException("=== getAcqMerMcc mView is null===");
        }
        if (globalCallback == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        getApi().getAcqMerMcc()
                .compose(RxSchedulers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<List<AcqMerMccInfo.DataBean>>())
                .as(view.bindAutoDispose())
                .subscribe(new ResponseObserver<List<AcqMerMccInfo.DataBean>>() {

                    @Override
                    public void onSuccess(String tag, int code, List<AcqMerMccInfo.DataBean> response, int count) {
                        globalCallback.onSuccess(tag, response);
                    }

                    @Override
                    public void onFailure(String tag, int code, String message) {
                        globalCallback.onFailure(tag, message);
                    }
                });
    }

}
