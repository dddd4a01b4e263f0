/*
 * View contract for the withdraw flow. The password is echoed back after a check, and the submit
 * step has separate success and failure callbacks.
 */
package com.albeza.albeza_v2.withdraw;

import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.albeza_v2.bean.WithdrawCashInfo;

public interface WithdrawView extends MvpView {

    void showWithdrawCash(WithdrawCashInfo data);

    void showWithdrawResult(String status, String cashPassword);

    void showBindResult(String message);

    void showBindFailure(String errMsg);
}
