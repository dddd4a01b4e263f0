/*
 * Drives the withdraw flow through three separate requests whose only shared state is the attached
 * WithdrawView. The first loads cash info for a select type, the second checks a cash password,
 * and the third submits the withdrawal with card, amount and id card number. Each method builds a
 * new helper in its own field. Only the submit step shows a loading indicator, and it reports
 * failure through showBindFailure instead of showError.
 */
package com.albeza.albeza_v2.withdraw;

import androidx.annotation.NonNull;

import com.albeza.common.lib.mvp.presenter.BasePresenter;
import com.albeza.albeza_v2.bean.WithdrawCashInfo;
import com.albeza.albeza_v2.constant.SelectType;
import com.albeza.albeza_v2.mvp.contract.Withdraw;
import com.albeza.albeza_v2.presenter.base.Callbacks.ResultCallback;
import com.albeza.albeza_v2.presenter.withdraw.CashPasswordPresenter;
import com.albeza.albeza_v2.presenter.withdraw.WithdrawCashInfoPresenter;
import com.albeza.albeza_v2.presenter.withdraw.WithdrawDepositPresenter;

public class WithdrawPresenter extends BasePresenter<WithdrawView> implements Withdraw {

    /**
     * Each of these fields is overwritten only by its own method.
     */
    private WithdrawCashInfoPresenter withdrawModel;
    private CashPasswordPresenter cashModel;
    private WithdrawDepositPresenter bindModel;

    @Override
    public void loadWithdrawCash(@SelectType.Option final String selectType) {
        if (!isViewAttached()) {
            return;
        }
        withdrawModel = new WithdrawCashInfoPresenter(view);
        withdrawModel.reqProfitPubData(selectType, new ResultCallback<WithdrawCashInfo>() {
            @Override
            public void onFailure(String taskTag, String errMsg) {
                view.showError(errMsg);
            }

            @Override
            public void onSuccess(String taskTag, WithdrawCashInfo data) {
                view.showWithdrawCash(data);
            }
        });
    }

    @Override
    public void loadWithdrawResult(@NonNull final String cashPassword) {
        if (!isViewAttached()) {
            return;
        }
        cashModel = new CashPasswordPresenter(view);
        cashModel.reqHandleCashPassword(cashPassword, new ResultCallback<String>() {
            @Override
            public void onFailure(String taskTag, String errMsg) {
                view.showError(errMsg);
            }

            @Override
            public void onSuccess(String taskTag, String status) {
                // The password given to this method is captured through the final parameter and
                // handed back to the view together with the status string.
                view.showWithdrawResult(status, cashPassword);
            }
        });
    }

    @Override
    public void submitBindCard(@SelectType.Option String cardId
            , String selectType, String cashPassword, String money, String idCardNo) {
        if (!isViewAttached()) {
            return;
        }
        view.showLoading();
        bindModel = new WithdrawDepositPresenter(view);
        bindModel.reqWithdrawDeposit(cardId, selectType, cashPassword, money, idCardNo, new ResultCallback<String>() {
            @Override
            public void onFailure(String taskTag, String errMsg) {
                // Failure goes to showBindFailure rather than the shared showError, so the view
                // gets a separate path for a failed withdrawal.
                view.hideLoading();
                view.showBindFailure(errMsg);
            }

            @Override
            public void onSuccess(String taskTag, String message) {
                view.hideLoading();
                view.showBindResult(message);
            }
        });
    }
}
