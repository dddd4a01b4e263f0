/*
 * Calls reqFunctionSwitch on a new DetailPresenter bound to the view. It forwards the returned
 * message string to DataLoadView, or the error text to showError, without a loading indicator.
 */
package com.albeza.albeza_v2.withdraw;

import com.albeza.common.lib.mvp.presenter.BasePresenter;
import com.albeza.albeza_v2.mvp.contract.DataLoad;
import com.albeza.albeza_v2.presenter.base.Callbacks.ResultCallback;
import com.albeza.albeza_v2.presenter.withdraw.DetailPresenter;

public final class DataLoadPresenter extends BasePresenter<DataLoadView> implements DataLoad {

    private DetailPresenter dataModel;

    @Override
    public void loadData() {
        if (!isViewAttached()) {
            return;
        }
        dataModel = new DetailPresenter(view);
        dataModel.reqFunctionSwitch(new ResultCallback<String>() {
            @Override
            public void onFailure(String taskTag, String errMsg) {
                view.showError(errMsg);
            }

            @Override
            public void onSuccess(String taskTag, String message) {
                view.showData(message);
            }
        });
    }
}
