/*
 * View contract that receives the combined bank and Cnap result as a BankAndCnapInfo.DataBean.
 */
package com.albeza.albeza_v2.merchant.acqinfo;

import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.albeza_v2.bean.BankAndCnapInfo;

public interface BankCnapView extends MvpView {

    void showBankCnap(BankAndCnapInfo.DataBean dataBean);
}
