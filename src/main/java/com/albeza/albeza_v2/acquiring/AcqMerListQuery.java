/*
 * Requests one page of acquiring applications, filtered by audit status, merchant name and a
 * creation date range. onResult writes the filters and paging values into the inherited params map
 * and passes that map to getApi().getAcqMerList. After the shared scheduler and error-resume
 * transformers, it forwards the decoded page data or the failure message to the caller's callback.
 */
package com.albeza.albeza_v2.acquiring;

import com.albeza.common.lib.mvp.rx.observer.ResponseObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.albeza_v2.api2.MerchantCallbacks;
import com.albeza.albeza_v2.bean.AcqMerInfo;
import com.albeza.albeza_v2.presenter.base.BasePresenter;
import com.albeza.albeza_v2.presenter.base.Callbacks;

/**
 * describe：获取收单申请列表，查询条件 审核状态 “+”  商户名称 “+”  申请开始日期 “+” 申请结束日期 “+” 页码 “+” 页列表大小
 */
public class AcqMerListQuery extends BasePresenter implements MerchantCallbacks.AcqMerInfoListCallback<AcqMerInfo.DataBean> {


    public AcqMerListQuery(MvpView mView) {
        super(mView);
    }

    @Override
    public void onResult(int pageNo, int pageSize, String audit_status, String merchant_name, String create_starttime, String create_endtime, final Callbacks.ResultCallback<AcqMerInfo.DataBean> globalCallback) {

        if (view == null) {
            throw new IllegalStateException("=== getAcqMerInfoList mView is null===");
        }
        if (globalCallback == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }

        // Each call overwrites these six keys in the shared params map; the string filters are
        // stored exactly as given.
        params.put("audit_status", audit_status);
        params.put("merchant_name", merchant_name);
        params.put("create_starttime", create_starttime);
        params.put("create_endtime", create_endtime);
        // Paging values are sent as decimal strings; for example, pageNo 2 and pageSize 20 become
        // "2" and "20".
        params.put("pageNo", String.valueOf(pageNo));
        params.put("pageSize", String.valueOf(pageSize));

        getApi().getAcqMerList(params)
                .compose(RxSchedulers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<AcqMerInfo.DataBean>())
                .as(view.bindAutoDispose())
                .subscribe(new ResponseObserver<AcqMerInfo.DataBean>() {

                    @Override
                    public void onSuccess(String tag, int code, AcqMerInfo.DataBean response, int count) {
                        globalCallback.onSuccess(tag, response);
                    }

                    @Override
                    public void onFailure(String tag, int code, String message) {
                        // Only the message reaches the caller; the numeric code is dropped.
                        globalCallback.onFailure(tag, message);
                    }
                });
    }

}
