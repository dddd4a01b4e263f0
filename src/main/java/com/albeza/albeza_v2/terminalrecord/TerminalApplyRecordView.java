/*
 * Receives one page of apply records, as a single data bean, from TerminalApplyRecordPresenter.
 */
package com.albeza.albeza_v2.terminalrecord;

import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.albeza_v2.bean.TerminalApplyRecordInfo;

public interface TerminalApplyRecordView extends MvpView {
    void showApplyRecord(TerminalApplyRecordInfo.DataBean data);
}
