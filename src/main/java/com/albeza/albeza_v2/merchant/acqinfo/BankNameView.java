/*
 * View contract that receives just the bank name taken from the lookup result.
 */
package com.albeza.albeza_v2.merchant.acqinfo;

import com.albeza.common.lib.mvp.view.MvpView;

public interface BankNameView extends MvpView {

    void showBankName(String bankName);
}
