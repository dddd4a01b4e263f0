/*
 * View contract with two outcomes for the bank list: an explicit empty state on failure, or the
 * bank info entries on success.
 */
package com.albeza.albeza_v2.withdraw;

import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.albeza_v2.bean.BankListInfo;

import java.util.List;

public interface BankListView extends MvpView {

    void showEmptyBankList();

    void showBankList(List<BankListInfo.DataBean.BankInfoListBean> bankListBean);
}
