/*
 * Fetches the detail of one survey order by its order number and returns it through a callback.
 * The constructor stores the tag and view in BasePresenter. reqSurveyOrderDetail checks both, then
 * subscribes one Rx chain that is bound to the view and tagged with that tag.
 */
package com.albeza.albeza_v2.surveyreply;

import androidx.annotation.NonNull;

import com.albeza.common.lib.mvp.rx.observer.ResponseObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.albeza_v2.bean.SurveyOrderDetailInfo;
import com.albeza.albeza_v2.api2.MerchantCallbacks;
import com.albeza.albeza_v2.presenter.base.BasePresenter;
import com.albeza.albeza_v2.presenter.base.Callbacks;

public class SurveyOrderDetailPresenter extends BasePresenter implements MerchantCallbacks.SurveyOrderDetailCallback<SurveyOrderDetailInfo> {


    public SurveyOrderDetailPresenter(String tag, MvpView mView) {
        super(tag, mView);
    }

    @Override
    public void reqSurveyOrderDetail(@NonNull String order_no, @NonNull final Callbacks.ResultCallback<SurveyOrderDetailInfo> resultCallBack) {
        // Both checks throw IllegalStateException before the API is called, so no request starts
        // without a view to bind to or a callback to answer.
        if (null == view) {
            throw new IllegalStateException("=== selectSurveyOrderDetail mView is null===");
        }

        if (null == resultCallBack) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }

        // Only order_no is sent; nothing is written to the inherited params map for this call.
        getApi().selectSurveyOrderDetail(order_no)
                .compose(RxSchedulers.ioToMain())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResponseObserver<SurveyOrderDetailInfo>(tag) {
                    @Override
                    public void onRequestFailure(String tag, int code, String msg) {
                        // The response code is dropped; the callback gets the tag and message
                        // only.
                        resultCallBack.onFailure(tag, msg);
                    }

                    @Override
                    public void onRequestSuccess(String tag, int code, SurveyOrderDetailInfo entiy, int msg) {
                        // The whole SurveyOrderDetailInfo is passed on as decoded.
                        resultCallBack.onSuccess(tag, entiy);
                    }
                });
    }
}
