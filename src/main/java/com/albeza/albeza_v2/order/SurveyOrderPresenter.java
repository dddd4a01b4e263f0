/*
 * Loads one page of survey orders that match a SelectBySyskeyInfo filter through the surveyreply
 * SurveyOrderPresenter. The SurveyOrderInfo response goes to showSurveyOrders, and a failure
 * message goes to showError. No loading indicator is shown for this list.
 */
package com.albeza.albeza_v2.order;

import androidx.annotation.NonNull;

import com.albeza.common.lib.mvp.presenter.BasePresenter;
import com.albeza.albeza_v2.bean.SelectBySyskeyInfo;
import com.albeza.albeza_v2.bean.SurveyOrderInfo;
import com.albeza.albeza_v2.callback.ViewCallbacks;
import com.albeza.albeza_v2.presenter.base.Callbacks;

/**
 * 调单工单
 */
public class SurveyOrderPresenter extends BasePresenter<SurveyOrderView> implements ViewCallbacks.SurveyOrderContract {
    /**
     * This helper has the same simple name as this class but lives in the surveyreply package; it
     * is recreated on each load.
     */
    private com.albeza.albeza_v2.surveyreply.SurveyOrderPresenter surveyRequest;

    @Override
    public void loadSurveyOrders(int pageNo, int pageSize, @NonNull SelectBySyskeyInfo selectInfo) {
        if (!isViewAttached()) {
            return;
        }

        surveyRequest = new com.albeza.albeza_v2.surveyreply.SurveyOrderPresenter(
                com.albeza.albeza_v2.surveyreply.SurveyOrderPresenter
                .class.getSimpleName(), view);
        surveyRequest.reqSurveyOrder(pageNo, pageSize, selectInfo, new Callbacks.ResultCallback<SurveyOrderInfo>() {
            @Override
            public void onFailure(String tag, String message) {
                view.showError(message);
            }

            @Override
            public void onSuccess(String tag, SurveyOrderInfo response) {
                view.showSurveyOrders(response);
            }
        });
    }
}
