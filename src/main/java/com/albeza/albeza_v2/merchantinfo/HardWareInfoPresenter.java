/*
 * Loads the hardware list for one agent number and hands it to the attached HardWareInfoView,
 * showing the view's loading indicator until either callback arrives.
 */
package com.albeza.albeza_v2.merchantinfo;

import com.albeza.common.lib.mvp.presenter.BasePresenter;
import com.albeza.albeza_v2.bean.HardWareInfo;
import com.albeza.albeza_v2.presenter.base.Callbacks;
import com.albeza.albeza_v2.merchant.api.HardwareInfoListModel;
import com.albeza.albeza_v2.callback.ViewCallbacks.HardWarePresenterApi;

import java.util.List;

public class HardWareInfoPresenter extends BasePresenter<HardWareInfoView> implements HardWarePresenterApi {

    /**
     * Replaced by a fresh model on every load call, so only the latest request's model is kept.
     */
    private HardwareInfoListModel model;

    @Override
    public void loadHardWareByAgent(String agentNo) {
        // With no view attached the method returns before any request, so nothing is fetched or
        // shown.
        if (!isViewAttached()) {
            return;
        }
        view.showLoading();
        model = new HardwareInfoListModel(HardwareInfoListModel.class.getSimpleName(), view);
        model.onResult(agentNo, new Callbacks.ProgressCallback<List<HardWareInfo.DataBean>>() {
            @Override
            public void onFailure(String tag, String message) {
                view.showError(message);
                view.hideLoading();
            }

            @Override
            public void onSuccess(String tag, List<HardWareInfo.DataBean> response,int count) {
                view.showHardWareList(response);
                view.hideLoading();
            }
        });
    }
}
