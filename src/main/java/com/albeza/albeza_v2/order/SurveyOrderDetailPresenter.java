/*
 * Drives a survey order detail screen with two separate requests to the surveyreply package.
 * loadOrderComm updates an order's reply status, using the agent node from the current
 * UserSession. loadSurveyOrderDetail fetches the order's detail. Both methods show the loading
 * indicator after the attached-view check and hide it on every outcome. Each method keeps its own
 * request field and reads nothing the other one sets.
 */
package com.albeza.albeza_v2.order;

import androidx.annotation.NonNull;

import com.albeza.common.lib.mvp.presenter.BasePresenter;
import com.albeza.albeza_v2.bean.CommInfo;
import com.albeza.albeza_v2.bean.SurveyOrderDetailInfo;
import com.albeza.albeza_v2.callback.ViewCallbacks;
import com.albeza.albeza_v2.api.UserSession;
import com.albeza.albeza_v2.presenter.base.Callbacks;

/**
 * 调单工单详情
 */
public class SurveyOrderDetailPresenter extends BasePresenter<SurveyOrderDetailView> implements
        ViewCallbacks.SurveyOrderDetailContract {
    /**
     * Helper for the reply status update; it is recreated on each loadOrderComm call.
     */
    private com.albeza.albeza_v2.surveyreply.UpdateReplyStatusPresenter commRequest;
    private com.albeza.albeza_v2.surveyreply.SurveyOrderDetailPresenter detailRequest;

    @Override
    public void loadOrderComm(@NonNull String order_no) {
        if (!isViewAttached()) {
            return;
        }
        view.showLoading();
        // The agent node is read from the session singleton at call time, not supplied by the
        // caller.
        String agentNode = UserSession.getInstance().getAgentNode();

        commRequest = new com.albeza.albeza_v2.surveyreply.UpdateReplyStatusPresenter(
                com.albeza.albeza_v2.surveyreply.UpdateReplyStatusPresenter
                .class.getSimpleName(), view);
        commRequest.reqUpdateReplyStatus(order_no, agentNode, new Callbacks.ResultCallback<CommInfo>() {
            @Override
            public void onFailure(String tag, String message) {
                view.hideLoading();
                view.showError(message);
            }

            @Override
            public void onSuccess(String tag, CommInfo response) {
                view.hideLoading();

                // A successful call can still carry a failed result. When isStatus() is false, the
                // server message is shown as an error; otherwise it is shown as a plain message.
                if (response.isStatus()) {
                    view.showMessage(response.getMsg());
                } else {
                    view.showError(response.getMsg());
                }
            }
        });
    }

    @Override
    public void loadSurveyOrderDetail(@NonNull String order_no) {
        if (!isViewAttached()) {
            return;
        }
        view.showLoading();

        detailRequest = new com.albeza.albeza_v2.surveyreply.SurveyOrderDetailPresenter(
                com.albeza.albeza_v2.surveyreply.SurveyOrderDetailPresenter
                .class.getSimpleName(), view);
        detailRequest.reqSurveyOrderDetail(order_no, new Callbacks.ResultCallback<SurveyOrderDetailInfo>() {
            @Override
            public void onFailure(String tag, String message) {
                view.hideLoading();
                view.showError(message);
            }

            @Override
            public void onSuccess(String tag, SurveyOrderDetailInfo response) {
                view.hideLoading();
                view.showSurveyOrderDetail(response);
            }
        });
    }
}
