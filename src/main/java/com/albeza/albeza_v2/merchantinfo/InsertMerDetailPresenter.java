/*
 * Fetches one merchant detail record by merchant_no and bp_id and passes it to the attached
 * InsertMerDetailView, showing a loading indicator until the callback arrives.
 */
package com.albeza.albeza_v2.merchantinfo;

import com.albeza.common.lib.mvp.presenter.BasePresenter;
import com.albeza.albeza_v2.bean.InsertMerDetailInfo;
import com.albeza.albeza_v2.presenter.base.Callbacks;
import com.albeza.albeza_v2.merchant.api.MerDetailModel;
import com.albeza.albeza_v2.callback.ViewCallbacks.InsertMerDetailPresenterApi;

public class InsertMerDetailPresenter extends BasePresenter<InsertMerDetailView> implements InsertMerDetailPresenterApi {

    /**
     * Rebuilt on each query, so the field holds the model of the most recent request.
     */
    private MerDetailModel model;

    @Override
    public void queryInsertMerDetail(String merchant_no, String bp_id) {
        // Without an attached view the query is skipped entirely, since every callback path writes
        // to the view.
        if (!isViewAttached()) {
            return;
        }
        view.showLoading();
        model = new MerDetailModel(MerDetailModel.class.getSimpleName(), view);
        model.onResult(merchant_no, bp_id, new Callbacks.ResultCallback<InsertMerDetailInfo.DataBean>() {

            @Override
            public void onFailure(String tag, String message) {
                // In both outcomes loading is hidden before the message or the data is shown.
                view.hideLoading();
                view.showError(message);
            }

            @Override
            public void onSuccess(String tag, InsertMerDetailInfo.DataBean response) {
                view.hideLoading();
                view.showInsertMerDetail(response);
            }
        });
    }
}
