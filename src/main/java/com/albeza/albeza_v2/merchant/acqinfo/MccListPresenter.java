/*
 * Fetches the whole Mcc list through AcqMerMccQuery, with no paging or filter arguments. It
 * delivers the list of AcqMerMccInfo.DataBean to MccListView, with a loading indicator around the
 * request.
 */
package com.albeza.albeza_v2.merchant.acqinfo;

import com.albeza.common.lib.mvp.presenter.BasePresenter;
import com.albeza.albeza_v2.bean.AcqMerMccInfo;
import com.albeza.albeza_v2.mvp.contract.MccList;
import com.albeza.albeza_v2.acquiring.AcqMerMccQuery;
import com.albeza.albeza_v2.presenter.base.Callbacks.ResultCallback;

import java.util.List;

public class MccListPresenter extends BasePresenter<MccListView> implements MccList {

    private AcqMerMccQuery mccModel;

    @Override
    public void loadMccList() {
        if (!isViewAttached()) {
            return;
        }
        view.showLoading();
        mccModel = new AcqMerMccQuery(view);
        mccModel.onResult(new ResultCallback<List<AcqMerMccInfo.DataBean>>() {
            @Override
            public void onFailure(String taskTag, String errMsg) {
                view.hideLoading();
                view.showError(errMsg);
            }

            @Override
            public void onSuccess(String taskTag, List<AcqMerMccInfo.DataBean> dataBeans) {
                view.hideLoading();
                view.showMccList(dataBeans);
            }
        });
    }
}
