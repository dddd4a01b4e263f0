/*
 * Submits a new merchant's data in one call: sns, merchant, business and card info, service rates,
 * quotas, required items, service info and a list of file strings. All of it goes unchanged to an
 * InsertMerInfoModel, and the string the model returns is shown through the attached
 * InsertMerView.
 */
package com.albeza.albeza_v2.merchantinfo;

import com.albeza.common.lib.mvp.presenter.BasePresenter;
import com.albeza.albeza_v2.bean.InsertMerParams;
import com.albeza.albeza_v2.bean.ServiceInfo;
import com.albeza.albeza_v2.presenter.base.Callbacks;
import com.albeza.albeza_v2.merchant.api.InsertMerInfoModel;
import com.albeza.albeza_v2.callback.ViewCallbacks.InsertMerPresenterApi;

import java.util.List;

public class InsertMerPresenter extends BasePresenter<InsertMerView> implements InsertMerPresenterApi {

    /**
     * Replaced on every submit, so a second submit drops the reference to the previous model.
     */
    private InsertMerInfoModel model;

    @Override
    public void submitInsertMer(String sns, InsertMerParams.MerInfo merInfo, InsertMerParams.MerBusPro
            merBusPro, InsertMerParams.MerCardInfo merCardInfo, List<ServiceInfo.DataBean.ServiceRateBean>
                                         merServiceRate, List<ServiceInfo.DataBean.ServiceQuotaBean> merServiceQuota,
                                 List<InsertMerParams.MerRequireItem> merRequireItem, List<ServiceInfo.DataBean
            .ServiceInfoBean> serviceInfo, List<String> fileArrays) {
        // A detached view ends the call before loading is shown or any data is sent.
        if (!isViewAttached()) {
            return;
        }
        view.showLoading();
        model = new InsertMerInfoModel(InsertMerInfoModel.class.getSimpleName(), view);
        // Parameters are forwarded in the order they arrive, and the callback receives a plain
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
                view.showInsertMerResult(response);
                view.showError(response);
            }
        });


    }
}
