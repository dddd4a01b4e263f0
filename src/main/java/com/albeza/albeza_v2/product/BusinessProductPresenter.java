/*
 * Fetches the full business product list, with no paging arguments, from the businessproduct
 * BusinessProductPresenter. It passes the DataBean list to a BusinessProductView and hides the
 * loading indicator on both success and failure.
 */
package com.albeza.albeza_v2.product;

import com.albeza.common.lib.mvp.presenter.BasePresenter;
import com.albeza.albeza_v2.bean.BusinessProductInfo;
import com.albeza.albeza_v2.callback.ViewCallbacks;
import com.albeza.albeza_v2.presenter.base.Callbacks;

import java.util.List;

/**
 * 业务产品
 */
public class BusinessProductPresenter extends BasePresenter<BusinessProductView> implements
        ViewCallbacks.BusinessProductContract {
    /**
     * A fixed tag handed to the request helper, whereas the other presenters here pass a class
     * simple name.
     */
    private static final String TAG = "a";
    private com.albeza.albeza_v2.businessproduct.BusinessProductPresenter productRequest;

    @Override
    public void loadBusinessProducts() {
        if (!isViewAttached()) {
            return;
        }
        view.showLoading();

        // A new helper is created on each call and replaces the earlier one.
        productRequest = new com.albeza.albeza_v2.businessproduct.BusinessProductPresenter(TAG, view);
        productRequest.reqBusinessProducts(new Callbacks.ResultCallback<List<BusinessProductInfo.DataBean>>() {
            @Override
            public void onFailure(String tag, String message) {
                view.hideLoading();
                view.showError(message);
            }

            @Override
            public void onSuccess(String tag, List<BusinessProductInfo.DataBean> response) {
                view.hideLoading();
                view.showBusinessProducts(response);
            }
        });
    }
}
