/*
 * Loads address selection data through SelectAddressQuery, with no arguments, and hands a
 * SelectAdreesInfo.DataBean or the error text to AddressView.
 */
package com.albeza.albeza_v2.merchant.acqinfo;

import com.albeza.common.lib.mvp.presenter.BasePresenter;
import com.albeza.albeza_v2.bean.SelectAdreesInfo;
import com.albeza.albeza_v2.mvp.contract.Address;
import com.albeza.albeza_v2.acquiring.SelectAddressQuery;
import com.albeza.albeza_v2.presenter.base.Callbacks.ResultCallback;

public class AddressPresenter extends BasePresenter<AddressView> implements Address {

    private SelectAddressQuery addressModel;

    @Override
    public void loadAddresses() {
        if (!isViewAttached()) {
            return;
        }
        // Both callback branches hide the indicator before showing anything, so each showLoading
        // here is paired with one hideLoading.
        view.showLoading();
        addressModel = new SelectAddressQuery(view);
        addressModel.onResult(new ResultCallback<SelectAdreesInfo.DataBean>() {
            @Override
            public void onFailure(String taskTag, String errMsg) {
                view.hideLoading();
                view.showError(errMsg);
            }

            @Override
            public void onSuccess(String taskTag, SelectAdreesInfo.DataBean dataBean) {
                view.hideLoading();
                view.showAddress(dataBean);
            }
        });
    }
}
