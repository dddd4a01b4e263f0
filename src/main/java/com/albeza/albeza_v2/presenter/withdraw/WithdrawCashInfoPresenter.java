/*
 * Fetches wallet withdrawal data for a select type and converts the raw response into a
 * WithdrawCashInfo for the ResultCallback. The select type goes into the inherited params map and
 * is sent with getProfitPubData. The observable passes through the scheduler, error-resume and
 * auto-dispose steps. On success, each numeric string field is parsed into a BigDecimal, while
 * status-like fields are copied unchanged.
 */
package com.albeza.albeza_v2.presenter.withdraw;

import android.text.TextUtils;

import com.albeza.common.lib.mvp.rx.observer.ResponseObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.albeza_v2.bean.GetProfitPubDataInfo;
import com.albeza.albeza_v2.bean.WithdrawCashInfo;
import com.albeza.albeza_v2.constant.SelectType;
import com.albeza.albeza_v2.api2.MerchantCallbacks;
import com.albeza.albeza_v2.presenter.base.BasePresenter;
import com.albeza.albeza_v2.presenter.base.Callbacks;

import java.math.BigDecimal;

/**
 * - desc 获取钱包的提现相关数据
 */
public class WithdrawCashInfoPresenter extends BasePresenter implements MerchantCallbacks.ProfitPubDataModel<WithdrawCashInfo> {
    /**
     * The one-argument constructor leaves tag null; the observer below is built without a tag.
     */
    public WithdrawCashInfoPresenter(MvpView mView) {
        super(mView);
    }

    @Override
    public void reqProfitPubData(@SelectType.Qualifier String select_type, final Callbacks.ResultCallback<WithdrawCashInfo> resultCallBack) {
        // view is checked first because view.bindAutoDispose() is called on it; both checks throw
        // before params is changed.
        if (view == null) throw new IllegalStateException("=== getProfitPubData mView is null===");
        if (resultCallBack == null)
            throw new IllegalStateException("=== resultCallBack is null===");
        // select_type replaces any value an earlier call on this presenter left in params.
        params.put("select_type", select_type);
        getApi().getProfitPubData(params)
                .compose(RxSchedulers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResponseObserver<GetProfitPubDataInfo.DataBean>() {
                    @Override
                    public void onRequestFailure(String tag, int code, String message) {
                        // Failures are forwarded with their message; this presenter has no
                        // code-200 success case.
                        resultCallBack.onFailure(tag, message);
                    }

                    @Override
                    public void onRequestSuccess(String tag, int code, GetProfitPubDataInfo.DataBean cashInfoResponse, int count) {
                        // A null cashInfoResponse would throw at the first getter. Each numeric
                        // string is parsed only when non-empty, so a missing field leaves its
                        // WithdrawCashInfo counterpart unset. Text that is not a number makes new
                        // BigDecimal throw NumberFormatException inside this callback.
                        WithdrawCashInfo withdrawCashInfo = new WithdrawCashInfo();
                        if (!TextUtils.isEmpty(cashInfoResponse.getAvailable_balance()))
                            withdrawCashInfo.setAvaliBalance(new BigDecimal(cashInfoResponse.getAvailable_balance()));// string->bigDecimal
                        // rate_type is copied without an emptiness check or conversion.
                        withdrawCashInfo.setRateType(cashInfoResponse.getRate_type());
                        if (!TextUtils.isEmpty(cashInfoResponse.getSingle_num_amount()))
                            withdrawCashInfo.setSingleNumAmount(new BigDecimal(cashInfoResponse.getSingle_num_amount()));// string->bigDecimal
                        // rate and capping are parsed independently, so either may be set without
                        // the other; for example, a rate of "0.006" becomes 0.006 with scale 3.
                        if (!TextUtils.isEmpty(cashInfoResponse.getRate()))
                            withdrawCashInfo.setRate(new BigDecimal(cashInfoResponse.getRate()));// string->bigDecimal
                        if (!TextUtils.isEmpty(cashInfoResponse.getCapping()))
                            withdrawCashInfo.setCapping(new BigDecimal(cashInfoResponse.getCapping()));// string->bigDecimal
                        // safe_line follows the same rule: it is parsed only when present.
                        if (!TextUtils.isEmpty(cashInfoResponse.getSafe_line()))
                            withdrawCashInfo.setSafeLine(new BigDecimal(cashInfoResponse.getSafe_line()));// string->bigDecimal
                        // Each of the four ladder tiers has a rate and a max, each parsed on its
                        // own, so a tier may end up with a rate but no max, or the reverse.
                        if (!TextUtils.isEmpty(cashInfoResponse.getLadder1_rate()))
                            withdrawCashInfo.setLadder1Rate(new BigDecimal(cashInfoResponse.getLadder1_rate()));
                        if (!TextUtils.isEmpty(cashInfoResponse.getLadder1_Max()))
                            withdrawCashInfo.setLadder1Max(new BigDecimal(cashInfoResponse.getLadder1_Max()));
                        if (!TextUtils.isEmpty(cashInfoResponse.getLadder2_rate()))
                            withdrawCashInfo.setLadder2Rate(new BigDecimal(cashInfoResponse.getLadder2_rate()));
                        if (!TextUtils.isEmpty(cashInfoResponse.getLadder2_Max()))
                            withdrawCashInfo.setLadder2Max(new BigDecimal(cashInfoResponse.getLadder2_Max()));
                        if (!TextUtils.isEmpty(cashInfoResponse.getLadder3_rate()))
                            withdrawCashInfo.setLadder3Rate(new BigDecimal(cashInfoResponse.getLadder3_rate()));
                        if (!TextUtils.isEmpty(cashInfoResponse.getLadder3_Max()))
                            withdrawCashInfo.setLadder3Max(new BigDecimal(cashInfoResponse.getLadder3_Max()));
                        if (!TextUtils.isEmpty(cashInfoResponse.getLadder4_rate()))
                            withdrawCashInfo.setLadder4Rate(new BigDecimal(cashInfoResponse.getLadder4_rate()));
                        if (!TextUtils.isEmpty(cashInfoResponse.getLadder4_Max()))
                            withdrawCashInfo.setLadder4Max(new BigDecimal(cashInfoResponse.getLadder4_Max()));
                        // The freeze amounts use the setter names exactly as they stand and follow
                        // the same empty-string skip.
                        if (!TextUtils.isEmpty(cashInfoResponse.getFreeze_amount()))
                            withdrawCashInfo.setFreeze_amount(new BigDecimal(cashInfoResponse.getFreeze_amount()));
                        if (!TextUtils.isEmpty(cashInfoResponse.getPre_freeze_amount()))
                            withdrawCashInfo.setPre_freeze_amount(new BigDecimal(cashInfoResponse.getPre_freeze_amount()));
                        // These last three values are copied as they are, with no emptiness check
                        // or BigDecimal conversion.
                        withdrawCashInfo.setRetain_amount(cashInfoResponse.getRetain_amount());
                        withdrawCashInfo.setDefault_status(cashInfoResponse.getDefault_status());
                        withdrawCashInfo.setIdCardStatus(cashInfoResponse.getIdCardStatus());
                        // tag here is the onRequestSuccess parameter, not the presenter's null
                        // field.
                        resultCallBack.onSuccess(tag, withdrawCashInfo);
                    }
                });
    }
}
