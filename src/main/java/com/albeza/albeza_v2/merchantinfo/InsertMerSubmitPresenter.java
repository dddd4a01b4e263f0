/*
 * Sends the same set of merchant parameters as InsertMerPresenter, but through an
 * InsertMerInfoWithMerchantModel, and reports the returned string through InsertMerSubmitView. The
 * loading indicator is shown before the request and hidden first in both the failure and the
 * success callback.
 */
package com.albeza.albeza_v2.merchantinfo;

import com.albeza.common.lib.mvp.presenter.BasePresenter;
import com.albeza.albeza_v2.bean.InsertMerParams;
import com.albeza.albeza_v2.bean.ServiceInfo;
import com.albeza.albeza_v2.presenter.base.Callbacks;
import com.albeza.albeza_v2.merchant.api.InsertMerInfoWithMerchantModel;
import com.albeza.albeza_v2.callback.ViewCallbacks.InsertMerSubmitPresenterApi;

import java.util.List;

public class InsertMerSubmitPresenter extends BasePresenter<InsertMerSubmitView> implements InsertMerSubmitPresenterApi {

    /**
     * Overwritten on each submit request, so it holds only the model of the latest call.
     */
    private InsertMerInfoWithMerchantModel model;

    @Override
    public void submitInsertMerRequest(String sns, InsertMerParams.MerInfo merInfo, InsertMerParams.MerBusPro merBusPro, InsertMerParams.MerCardInfo merCardInfo, List<ServiceInfo.DataBean.ServiceRateBean> merServiceRate, List<ServiceInfo.DataBean.ServiceQuotaBean> merServiceQuota, List<InsertMerParams.MerRequireItem> merRequireItem, List<ServiceInfo.DataBean.ServiceInfoBean> serviceInfo, List<String> fileArrays) {
        // Returns without sending anything when no view is attached, since both callbacks
        // dereference the view.
        if (!isViewAttached()) {
            return;
        }
        view.showLoading();
        model = new InsertMerInfoWithMerchantModel(InsertMerInfoWithMerchantModel.class.getSimpleName(), view);
        // All nine data arguments pass through in their received order; the callback receives a
        // String result.
        model.onResult(sns, merInfo, merBusPro, merCardInfo, merServiceRate, merServiceQuota, merRequireItem, serviceInfo, fileArrays, new Callbacks.ResultCallback<String>() {
            @Override
            public void onFailure(String tag, String message) {
                view.hideLoading();
                view.showError(message);
            }

            @Override
            public void onSuccess(String tag, String response) {
                view.hideLoading();
                view.showSubmitResult(response);
                view.showError(response);
            }
        });
    }
}
