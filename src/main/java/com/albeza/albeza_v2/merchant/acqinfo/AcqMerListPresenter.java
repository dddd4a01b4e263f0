/*
 * Requests one page of records filtered by audit status, merchant name and a start and end time,
 * and hands the result bean or the error text to AcqMerListView.
 */
package com.albeza.albeza_v2.merchant.acqinfo;

import com.albeza.common.lib.mvp.presenter.BasePresenter;
import com.albeza.albeza_v2.bean.AcqMerInfo;
import com.albeza.albeza_v2.mvp.contract.AcqMerList;
import com.albeza.albeza_v2.acquiring.AcqMerListQuery;
import com.albeza.albeza_v2.presenter.base.Callbacks.ResultCallback;

public class AcqMerListPresenter extends BasePresenter<AcqMerListView> implements AcqMerList {

    private AcqMerListQuery listModel;

    @Override
    public void loadAcqMerList(int pageNo, int pageSize, String auditStatus, String merName, String starttime, String endtime) {
        // With no attached view the call is dropped and no callback fires.
        if (!isViewAttached()) {
            return;
        }
        listModel = new AcqMerListQuery(view);
        // No loading indicator is shown or hidden around this request; the view gets only the bean
        // or the error.
        listModel.onResult(pageNo, pageSize, auditStatus, merName, starttime, endtime, new ResultCallback<AcqMerInfo.DataBean>() {
            @Override
            public void onFailure(String taskTag, String errMsg) {
                view.showError(errMsg);
            }

            @Override
            public void onSuccess(String taskTag, AcqMerInfo.DataBean dataBean) {
                view.showAcqMerInfo(dataBean);
            }
        });
    }
}
