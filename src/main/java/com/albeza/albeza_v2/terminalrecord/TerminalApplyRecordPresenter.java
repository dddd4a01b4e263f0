/*
 * Loads one page of terminal apply records filtered by a status string and gives the returned data
 * bean to the attached TerminalApplyRecordView. No loading indicator is toggled here; failures go
 * to showError and success to showApplyRecord.
 */
package com.albeza.albeza_v2.terminalrecord;

import androidx.annotation.NonNull;

import com.albeza.common.lib.mvp.presenter.BasePresenter;
import com.albeza.albeza_v2.bean.TerminalApplyRecordInfo;
import com.albeza.albeza_v2.presenter.base.Callbacks;
import com.albeza.albeza_v2.callback.ViewCallbacks.TerminalRecordPresenterApi;

/**
 * @description : 申请记录 presenter
 */
public class TerminalApplyRecordPresenter extends BasePresenter<TerminalApplyRecordView> implements
        TerminalRecordPresenterApi {

    /**
     * A same-named class from another package, fully qualified so it does not clash with this
     * class, used here as the request model and rebuilt on every load.
     */
    private com.albeza.albeza_v2.presenter.terminal2.TerminalApplyRecordPresenter  model;

    @Override
    public void loadApplyRecords(int pageNo, int pageSize, @NonNull String record_status) {
        if (!isViewAttached()) {
            return;
        }
        // The status string goes both to the model constructor and to the request, so the two must
        // agree for one call.
        model = new com.albeza.albeza_v2.presenter.terminal2.TerminalApplyRecordPresenter(record_status,view);
        model.getTerminalApplyRecord(pageNo, pageSize, record_status, new Callbacks.ProgressCallback<TerminalApplyRecordInfo
                .DataBean>() {

            @Override
            public void onFailure(String tag, String message) {
                view.showError(message);
            }

            @Override
            public void onSuccess(String tag, TerminalApplyRecordInfo.DataBean response,int count) {
                view.showApplyRecord(response);
            }
        });
    }
}
