/*
 * Fetches status data for a merchant number and status value through SpecialMerApplyInit. A
 * loading indicator is shown for the length of the request, and an AcqMerDetailInfo.DataBean or
 * the error text goes to AcqMerStatusView.
 */
package com.albeza.albeza_v2.merchant.acqinfo;

import com.albeza.common.lib.mvp.presenter.BasePresenter;
import com.albeza.albeza_v2.bean.AcqMerDetailInfo;
import com.albeza.albeza_v2.mvp.contract.AcqMerStatus;
import com.albeza.albeza_v2.acquiring.SpecialMerApplyInit;
import com.albeza.albeza_v2.presenter.base.Callbacks.ResultCallback;

public class AcqMerStatusPresenter extends BasePresenter<AcqMerStatusView> implements AcqMerStatus {

    private SpecialMerApplyInit statusModel;

    @Override
    public void loadAcqMerStatus(String merchantNo, String acqMerStatus) {
        if (!isViewAttached()) {
            return;
        }
        view.showLoading();
        statusModel = new SpecialMerApplyInit(view);
        statusModel.onResult(merchantNo, acqMerStatus, new ResultCallback<AcqMerDetailInfo.DataBean>() {
            @Override
            public void onFailure(String taskTag, String errMsg) {
                // Here the result is shown before the indicator is hidden. Every other presenter
                // in this package that shows an indicator hides it first.
                view.showError(errMsg);
                view.hideLoading();
            }

            @Override
            public void onSuccess(String taskTag, AcqMerDetailInfo.DataBean dataBean) {
                view.showAcqMerStatus(dataBean);
                view.hideLoading();
            }
        });
    }
}
