/*
 * Loads one page of withdraw records, with extra filters held in a map, through reqWithdrawRecord
 * on the class of the same name in presenter.withdraw. A WithdrawRecordInfo.DataBean or the error
 * text is shown on WithdrawRecordView, with a loading indicator around the request.
 */
package com.albeza.albeza_v2.withdraw;

import androidx.annotation.NonNull;

import com.albeza.common.lib.mvp.presenter.BasePresenter;
import com.albeza.albeza_v2.bean.WithdrawRecordInfo;
import com.albeza.albeza_v2.mvp.contract.WithdrawRecord;
import com.albeza.albeza_v2.presenter.base.Callbacks.ResultCallback;

import java.util.Map;

public class WithdrawRecordPresenter extends BasePresenter<WithdrawRecordView> implements WithdrawRecord {

    /**
     * Written fully qualified because this presenter shares its simple name with the helper it
     * wraps.
     */
    private com.albeza.albeza_v2.presenter.withdraw.WithdrawRecordPresenter recordModel;

    @Override
    public void loadWithdrawRecords(@NonNull int pageNo, @NonNull int pageSize, Map<String, Object> mapParams) {
        if (!isViewAttached()) {
            return;
        }
        view.showLoading();
        recordModel = new com.albeza.albeza_v2.presenter.withdraw.WithdrawRecordPresenter(view);
        // Page number, page size and the filter map are passed on unchanged; no paging values are
        // computed here.
        recordModel.reqWithdrawRecord(pageNo, pageSize, mapParams, new ResultCallback<WithdrawRecordInfo.DataBean>() {
            @Override
            public void onFailure(String taskTag, String errMsg) {
                view.hideLoading();
                view.showError(errMsg);
            }

            @Override
            public void onSuccess(String taskTag, WithdrawRecordInfo.DataBean dataBean) {
                view.hideLoading();
                view.showWithdrawRecord(dataBean);
            }
        });
    }
}
