/*
 * Loads one record's detail: it checks that a view is attached, shows a loading indicator, builds
 * a new AcqMerDetailQuery bound to the view, and passes the acqIntoNo plus the current scope. Both
 * callback branches hide the indicator first, then show either the error text or the detail bean.
 */
package com.albeza.albeza_v2.merchant.acqinfo;

import com.albeza.common.lib.mvp.presenter.BasePresenter;
import com.albeza.albeza_v2.api.UserSession;
import com.albeza.albeza_v2.bean.AcqMerDetailInfo;
import com.albeza.albeza_v2.mvp.contract.AcqMerDetail;
import com.albeza.albeza_v2.acquiring.AcqMerDetailQuery;
import com.albeza.albeza_v2.presenter.base.Callbacks.ResultCallback;

public class AcqMerDetailPresenter extends BasePresenter<AcqIntoView> implements AcqMerDetail {

    private AcqMerDetailQuery detailModel;

    @Override
    public void loadAcqMerDetail(String acqIntoNo) {
        if (!isViewAttached()) {
            return;
        }
        view.showLoading();
        detailModel = new AcqMerDetailQuery(view);
        // The scope is read from the UserSession singleton on every call, so a changed scope is
        // used from the next load on.
        String scope = UserSession.getInstance().getScope();
        detailModel.onResult(acqIntoNo, scope, new ResultCallback<AcqMerDetailInfo.DataBean>() {
            @Override
            public void onFailure(String taskTag, String errMsg) {
                view.hideLoading();
                view.showError(errMsg);
            }

            @Override
            public void onSuccess(String taskTag, AcqMerDetailInfo.DataBean dataBean) {
                view.hideLoading();
                view.showAcqMerDetail(dataBean);
            }
        });
    }
}
