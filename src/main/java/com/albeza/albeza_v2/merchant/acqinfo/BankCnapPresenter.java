/*
 * Looks up bank and Cnap data for a city and account number, also sending an update flag, a
 * merchant number and an acqIntoNo. It delivers a BankAndCnapInfo.DataBean or the error text to
 * BankCnapView, with a loading indicator around the request.
 */
package com.albeza.albeza_v2.merchant.acqinfo;

import com.albeza.common.lib.mvp.presenter.BasePresenter;
import com.albeza.albeza_v2.bean.BankAndCnapInfo;
import com.albeza.albeza_v2.mvp.contract.BankCnap;
import com.albeza.albeza_v2.acquiring.BankCnapQuery;
import com.albeza.albeza_v2.presenter.base.Callbacks.ResultCallback;

public class BankCnapPresenter extends BasePresenter<BankCnapView> implements BankCnap {

    private BankCnapQuery bankCnapModel;

    @Override
    public void loadBankCnap(String cityName, String accountNo, String updateFlag, String merchantNo, String acqIntoNo) {
        if (!isViewAttached()) {
            return;
        }
        view.showLoading();
        bankCnapModel = new BankCnapQuery(view);
        bankCnapModel.onResult(cityName, accountNo, updateFlag, merchantNo, acqIntoNo, new ResultCallback<BankAndCnapInfo.DataBean>() {
            @Override
            public void onFailure(String taskTag, String errMsg) {
                view.hideLoading();
                view.showError(errMsg);
            }

            @Override
            public void onSuccess(String taskTag, BankAndCnapInfo.DataBean dataBean) {
                view.hideLoading();
                view.showBankCnap(dataBean);
            }
        });
    }
}
