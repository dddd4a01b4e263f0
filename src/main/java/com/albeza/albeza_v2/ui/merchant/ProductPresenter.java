/*
 * Loads the list of business products through a BusinessProductModel and shows it on ProductView.
 * Loading is shown before the request and hidden before either the list or the error message
 * reaches the view.
 */
package com.albeza.albeza_v2.ui.merchant;

import com.albeza.common.lib.mvp.presenter.BasePresenter;
import com.albeza.albeza_v2.bean.ProductInfo;
import com.albeza.albeza_v2.callback.ViewCallbacks;
import com.albeza.albeza_v2.merchant.BusinessProductModel;
import com.albeza.albeza_v2.presenter.base.Callbacks;

import java.util.List;

/**
 * 查询业务产品
 */

public class ProductPresenter extends BasePresenter<ProductView> implements
        ViewCallbacks.ProductPresenterApi {
    private BusinessProductModel request;

    @Override
    public void loadProducts() {
        if (!isViewAttached()) {
            return;
        }

        view.showLoading();

        request = new BusinessProductModel(view);

        request.onResult(new Callbacks.ResultCallback<List<ProductInfo>>() {
            @Override
            public void onSuccess(String tag, List<ProductInfo> data) {
                view.hideLoading();
                // The list is passed on unchecked, so null or empty results reach the view as they
                // are.
                view.showProducts(data);
            }

            @Override
            public void onFailure(String tag, String message) {
                view.hideLoading();
                view.showError(message);
            }
        });
    }
}
