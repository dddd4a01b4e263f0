/*
 * Sends a new status, remark, terminal serial number and merchant number for the given terminal
 * apply record id. A loading indicator covers the request, and the returned string or the error
 * message then goes to RecordStatusView.
 */
package com.albeza.albeza_v2.mvp.terminal;

import androidx.annotation.NonNull;

import com.albeza.common.lib.mvp.presenter.BasePresenter;
import com.albeza.albeza_v2.presenter.base.Callbacks;
import com.albeza.albeza_v2.presenter.terminal.TerminalApplyRecordPresenter;
import com.albeza.albeza_v2.callback.ViewCallbacks;

public class RecordStatusPresenter extends BasePresenter<RecordStatusView> implements ViewCallbacks.RecordStatusContract{

    private TerminalApplyRecordPresenter recordStatusRequest;

    @Override
    public void updateRecordStatus(String record_id, @NonNull String record_status, String record_remark, String ter_sn, String merchant_no) {
        if (!isViewAttached())
            return;

        view.showLoading();
        recordStatusRequest = new TerminalApplyRecordPresenter(TerminalApplyRecordPresenter.class.getSimpleName(), view);
        recordStatusRequest.updateModifyTerminalApplyRecord(record_id, record_status, record_remark, ter_sn, merchant_no, new Callbacks.ResultCallback<String>() {
            @Override
            public void onFailure(String requestId, String errorMsg) {
                // Loading is hidden in both branches, before the result or error is shown.
                view.hideLoading();
                view.showError(errorMsg);
            }

            @Override
            public void onSuccess(String requestId, String data) {
                view.hideLoading();
                view.showRecordStatus(data);
            }
        });
    }

}
