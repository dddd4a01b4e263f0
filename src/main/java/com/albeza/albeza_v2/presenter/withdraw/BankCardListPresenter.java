/*
 * Requests the bound settlement cards and passes the list to a ResultCallback. No parameters are
 * sent. The observable goes through the scheduler transformer, error-resume function and view
 * auto-dispose converter. A failure report with code 200 is turned into a success carrying a null
 * list.
 */
package com.albeza.albeza_v2.presenter.withdraw;

import com.albeza.common.lib.mvp.rx.observer.ResponseObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.albeza_v2.bean.BankCardInfo;
import com.albeza.albeza_v2.api2.MerchantCallbacks;
import com.albeza.albeza_v2.presenter.base.BasePresenter;
import com.albeza.albeza_v2.presenter.base.Callbacks;

import java.util.List;

/**
 * - desc 查询绑定的银行卡信息
 */
public class BankCardListPresenter extends BasePresenter implements MerchantCallbacks.SettleCardListModel<List<BankCardInfo.DataBean>> {

    /**
     * Passed to the ResponseObserver constructor; the inherited tag field stays null because only
     * the MvpView constructor is used.
     */
    private static final String TAG = "g";

    public BankCardListPresenter(MvpView mView) {
        super(mView);
    }

    @Override
    public void reqSettleCardList(final Callbacks.ResultCallback<List<BankCardInfo.DataBean>> resultCallBack) {
        // Only the callback is checked; view must still be non-null, since view.bindAutoDispose()
        // is called below and would throw a NullPointerException.
        if (resultCallBack == null) throw new IllegalStateException("=== resultCallBack is null===");

        getApi().getSettlementCardList()
                .compose(RxSchedulers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResponseObserver<List<BankCardInfo.DataBean>>(TAG) {
                    @Override
                    public void onRequestFailure(String tag, int code, String message) {
                        // Code 200 on the failure path becomes onSuccess with a null list, so
                        // callers must treat null as a valid success result; any other code goes
                        // to onFailure.
                        if (code == 200) {
                            resultCallBack.onSuccess(tag, null);
                        } else {
                            resultCallBack.onFailure(tag, message);
                        }
                    }

                    @Override
                    public void onRequestSuccess(String tag, int code, List<BankCardInfo.DataBean> response, int count) {
                        // The list is passed through unchanged; count is not used.
                        resultCallBack.onSuccess(tag, response);
                    }
                });
    }
}
