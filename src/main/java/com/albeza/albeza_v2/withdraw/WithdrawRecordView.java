/*
 * Receives a WithdrawRecordInfo data bean to display as the withdrawal record.
 */
package com.albeza.albeza_v2.withdraw;

import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.albeza_v2.bean.WithdrawRecordInfo;

/**
 * Description：提现记录
 */
public interface WithdrawRecordView extends MvpView {
    void showWithdrawRecord(WithdrawRecordInfo.DataBean response);
}
