/*
 * Submits a map of form parameters through reqSaveSettleCard on a new FormSubmitPresenter. A
 * loading indicator stays up until a callback hides it, then the returned message or the error
 * text goes to SubmitParamsView.
 */
package com.albeza.albeza_v2.withdraw;

import com.albeza.common.lib.mvp.presenter.BasePresenter;
import com.albeza.albeza_v2.mvp.contract.SubmitParams;
import com.albeza.albeza_v2.presenter.base.Callbacks.ResultCallback;
import com.albeza.albeza_v2.presenter.withdraw.FormSubmitPresenter;

import java.util.Map;

public class SubmitParamsPresenter extends BasePresenter<SubmitParamsView> implements SubmitParams {

    private FormSubmitPresenter paramsModel;

    @Override
    public void submitParams(Map<String, Object> mapParam) {
        if (!isViewAttached()) {
            return;
        }
        view.showLoading();
        paramsModel = new FormSubmitPresenter(view);
        paramsModel.reqSaveSettleCard(mapParam, new ResultCallback<String>() {
            @Override
            public void onFailure(String taskTag, String errMsg) {
                view.hideLoading();
                view.showError(errMsg);
            }

            @Override
            public void onSuccess(String taskTag, String message) {
                view.hideLoading();
                view.showSubmitResult(message);
            }
        });
    }
}
