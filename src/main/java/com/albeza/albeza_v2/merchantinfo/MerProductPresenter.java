/*
 * Loads the product list for a bp_type and sn and hands it to the attached MerProductView, with
 * the loading indicator shown for the length of the request.
 */
package com.albeza.albeza_v2.merchantinfo;

import com.albeza.common.lib.mvp.presenter.BasePresenter;
import com.albeza.albeza_v2.bean.MerProductInfo;
import com.albeza.albeza_v2.presenter.base.Callbacks;
import com.albeza.albeza_v2.merchant.api.MerProductListModel;
import com.albeza.albeza_v2.callback.ViewCallbacks.MerProductPresenterApi;

import java.util.List;

public class MerProductPresenter extends BasePresenter<MerProductView> implements MerProductPresenterApi {

    /**
     * Recreated on each load call, so it refers only to the model of the latest request.
     */
    private MerProductListModel model;

    @Override
    public void loadMerProducts(String bp_type, String sn) {
        // Without an attached view nothing is requested, as both callbacks use the view.
        if (!isViewAttached()) {
            return;
        }
        view.showLoading();
        model = new MerProductListModel(MerProductListModel.class.getSimpleName(), view);
        model.onResult(bp_type, sn, new Callbacks.ResultCallback<List<MerProductInfo.DataBean>>() {
            @Override
            public void onFailure(String tag, String message) {
                view.hideLoading();
                view.showError(message);
            }

            @Override
            public void onSuccess(String tag, List<MerProductInfo.DataBean> response) {
                view.hideLoading();
                view.showMerProducts(response);
            }
        });
    }
}
