/*
 * Receives one page of transaction income as a TransactionIncomeInfo data bean.
 */
package com.albeza.albeza_v2.income.invite;

import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.albeza_v2.bean.TransactionIncomeInfo;

public interface TransactionIncomeView extends MvpView {

    void showTransactionIncome(TransactionIncomeInfo.DataBean result);
}
