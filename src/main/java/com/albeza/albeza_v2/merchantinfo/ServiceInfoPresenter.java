/*
 * Requests service information for a bp_id and mobilephone and, on success, passes the data bean
 * to the attached ServiceInfoView. The loading indicator is shown before the request and hidden in
 * both callbacks.
 */
package com.albeza.albeza_v2.merchantinfo;

import com.albeza.common.lib.mvp.presenter.BasePresenter;
import com.albeza.albeza_v2.bean.ServiceInfo;
import com.albeza.albeza_v2.presenter.base.Callbacks;
import com.albeza.albeza_v2.merchant.api.ServiceInfoModel;
import com.albeza.albeza_v2.callback.ViewCallbacks.ServiceInfoPresenterApi;

public class ServiceInfoPresenter extends BasePresenter<ServiceInfoView> implements ServiceInfoPresenterApi {

    /**
     * Replaced on every load, so it holds only the latest request's model.
     */
    private ServiceInfoModel model;

    @Override
    public void loadServiceInfo(String bp_id, String mobilephone) {
        // A missing view stops the call before loading starts.
        if (!isViewAttached()) {
            return;
        }
        view.showLoading();
        model = new ServiceInfoModel(ServiceInfoModel.class.getSimpleName(), view);
        model.onResult(bp_id, mobilephone, new Callbacks.ResultCallback<ServiceInfo.DataBean>() {
            @Override
            public void onFailure(String tag, String message) {
                view.hideLoading();
            }

            @Override
            public void onSuccess(String tag, ServiceInfo.DataBean response) {
                view.hideLoading();
                view.showServiceInfo(response);
            }
        });
    }
}
