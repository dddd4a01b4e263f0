/*
 * View contract that receives the settle card list as BankCardInfo.DataBean items.
 */
package com.albeza.albeza_v2.withdraw;

import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.albeza_v2.bean.BankCardInfo;

import java.util.List;

public interface BankCardView extends MvpView {

    void showBankCards(List<BankCardInfo.DataBean> data);
}
