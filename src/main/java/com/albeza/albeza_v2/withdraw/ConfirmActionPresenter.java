/*
 * Calls reqCanSaveSettleCard on a new PubInfoPresenter bound to the view. On success it calls
 * showActionSuccess, and failures go to showError.
 */
package com.albeza.albeza_v2.withdraw;

import com.albeza.common.lib.mvp.presenter.BasePresenter;
import com.albeza.albeza_v2.mvp.contract.ConfirmAction;
import com.albeza.albeza_v2.presenter.base.Callbacks.ResultCallback;
import com.albeza.albeza_v2.presenter.withdraw.PubInfoPresenter;

public class ConfirmActionPresenter extends BasePresenter<ConfirmActionView> implements ConfirmAction {

    private PubInfoPresenter actionModel;

    @Override
    public void confirmAction() {
        if (!isViewAttached()) {
            return;
        }
        actionModel = new PubInfoPresenter(view);
        actionModel.reqCanSaveSettleCard(new ResultCallback<String>() {
            @Override
            public void onFailure(String taskTag, String errMsg) {
                view.showError(errMsg);
            }

            @Override
            public void onSuccess(String taskTag, String paymentStatus) {
                view.showActionSuccess();
            }
        });
    }
}
