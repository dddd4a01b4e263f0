/*
 * Resolves a bank name for an account number. It passes the number to OpenBankNameQuery, tagged
 * with that class's simple name, and forwards to BankNameView only the bank name string taken from
 * the returned info.
 */
package com.albeza.albeza_v2.merchant.acqinfo;

import android.text.TextUtils;

import com.albeza.common.lib.mvp.presenter.BasePresenter;
import com.albeza.albeza_v2.bean.OpenBankNameInfo;
import com.albeza.albeza_v2.mvp.contract.BankName;
import com.albeza.albeza_v2.acquiring.OpenBankNameQuery;
import com.albeza.albeza_v2.presenter.base.Callbacks.ResultCallback;

public class BankNamePresenter extends BasePresenter<BankNameView> implements BankName {

    private OpenBankNameQuery bankNameModel;

    @Override
    public void queryBankName(String accountNo) {
        if (!isViewAttached()) {
            return;
        }
        // An empty or null account number ends the call before the loading indicator appears, so
        // the view gets neither an error nor a result.
        if (TextUtils.isEmpty(accountNo)) {
            return;
        }
        view.showLoading();
        bankNameModel = new OpenBankNameQuery(OpenBankNameQuery.class.getSimpleName(), view);
        bankNameModel.onResult(accountNo, new ResultCallback<OpenBankNameInfo>() {
            @Override
            public void onFailure(String taskTag, String errMsg) {
                view.hideLoading();
                view.showError(errMsg);
            }

            @Override
            public void onSuccess(String taskTag, OpenBankNameInfo infoBean) {
                view.hideLoading();
                // Only getBankName() is forwarded; the rest of the returned OpenBankNameInfo is
                // not passed on.
                view.showBankName(infoBean.getBankName());
            }
        });
    }
}
