/*
 * Fetches the detail record of one acquiring application by its internal number and agent number,
 * and hands it to a callback the caller supplies. onResult checks its view and callback, then
 * calls getApi().getAcqMerDetail. It applies the shared scheduler and error-resume transformers
 * and binds the stream through the view. It forwards a decoded DataBean on success, or the message
 * on failure.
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
 * describe：查询进件详情
 */
public class AcqMerDetailQuery extends BasePresenter implements MerchantCallbacks.AcqMerInfoDetailsCallback<AcqMerDetailInfo.DataBean> {

    /**
     * The view is kept by the base presenter and must be non-null by the time onResult runs, or
     * that call throws.
     */
    public AcqMerDetailQuery( MvpView mView) {
        super( mView);

    }

    /**
     * @param acq_into_no    内部进件编号，详情查看
     * @param agent_no    代理商编号
     */
    @Override
    public void onResult(String acq_into_no, String agent_no, final Callbacks.ResultCallback<AcqMerDetailInfo.DataBean> globalCallback) {

        if (view == null) {
            throw new IllegalStateException("=== getAcqMerInfoDetails mView is null===");
        }
        if (globalCallback == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        // Both ids go straight into the API call; unlike the list and bank queries, they are not
        // put into the inherited params map.
        getApi().getAcqMerDetail( acq_into_no, agent_no)
                .compose(RxSchedulers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<AcqMerDetailInfo.DataBean>())
                .as(view.bindAutoDispose())
                .subscribe(new ResponseObserver<AcqMerDetailInfo.DataBean>() {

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
