/*
 * Fetches the detail of one transaction order by its order number and shows it through
 * OrderDetailView. A loading indicator is shown before the request and hidden in both the failure
 * and the success callback.
 */
package com.albeza.albeza_v2.mvp.trans;

import com.albeza.common.lib.mvp.presenter.BasePresenter;
import com.albeza.albeza_v2.presenter.base.Callbacks;
import com.albeza.albeza_v2.api.trans.TransOrderDetailPresenter;
import com.albeza.albeza_v2.bean.TransOrderDetailInfo;
import com.albeza.albeza_v2.callback.ViewCallbacks;

public class OrderDetailPresenter extends BasePresenter<OrderDetailView> implements ViewCallbacks.OrderDetailContract{

    private TransOrderDetailPresenter orderDetailRequest;

    @Override
    public void queryOrderDetail(String orderNo) {
        // Returns early without an attached view, so neither loading nor a request is started.
        if (!isViewAttached())
            return;

        view.showLoading();
        // A new request object is created per call and replaces the previous one in the field.
        orderDetailRequest = new TransOrderDetailPresenter(TransOrderDetailPresenter.class.getSimpleName(), view);
        orderDetailRequest.queryTransDetail(orderNo, new Callbacks.ResultCallback<TransOrderDetailInfo.DataBean>() {
            @Override
            public void onFailure(String requestId, String errorMsg) {
                view.hideLoading();
                view.showError(errorMsg);
            }

            @Override
            public void onSuccess(String requestId, TransOrderDetailInfo.DataBean data) {
                view.hideLoading();
                view.showOrderDetail(data);
            }
        });
    }

}
