/*
 * Queries merchant information with a caller-built parameter map and shows the list held in the
 * returned data on the attached MerInfoView.
 */
package com.albeza.albeza_v2.merchantinfo;

import com.albeza.common.lib.mvp.presenter.BasePresenter;
import com.albeza.albeza_v2.bean.MerInfo;
import com.albeza.albeza_v2.presenter.base.Callbacks;
import com.albeza.albeza_v2.merchant.api.MerInfoModel;
import com.albeza.albeza_v2.callback.ViewCallbacks.MerInfoPresenterApi;

import java.util.List;
import java.util.Map;

public class MerInfoPresenter extends BasePresenter<MerInfoView> implements MerInfoPresenterApi {

    /**
     * A new model replaces this one on every load, so only the latest query's model is referenced.
     */
    private MerInfoModel model;

    @Override
    public void loadMerInfo(Map<String, Object> mParams) {
        if (!isViewAttached()) {
            return;
        }
        view.showLoading();
        // This presenter reads no keys from the map; it passes the map on as given.
        model = new MerInfoModel(MerInfoModel.class.getSimpleName(), view);
        model.onResult(mParams, new Callbacks.ResultCallback<MerInfo.DataBean>() {

            @Override
            public void onFailure(String tag, String message) {
                view.hideLoading();
                view.showError(message);
            }

            @Override
            public void onSuccess(String tag, MerInfo.DataBean response) {
                view.hideLoading();
                // Only the list inside the response reaches the view; the other fields of the data
                // bean are not used here.
                List<MerInfo.DataBean.ListBean> merInfoList = response.getList();

                view.showMerInfoList(merInfoList);
            }
        });

    }
}
