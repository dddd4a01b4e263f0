/*
 * Requests one page of reply records for an order number through the surveyreply
 * ReplyRecordPresenter. It passes the ReplayRecordInfo response, or the failure message, to a
 * ReplayRecordView. Unlike the submit and detail presenters, it does not show or hide a loading
 * indicator.
 */
package com.albeza.albeza_v2.order;

import androidx.annotation.NonNull;

import com.albeza.common.lib.mvp.presenter.BasePresenter;
import com.albeza.albeza_v2.bean.ReplayRecordInfo;
import com.albeza.albeza_v2.callback.ViewCallbacks;
import com.albeza.albeza_v2.presenter.base.Callbacks;

/**
 * 回复记录
 */
public class ReplayRecordPresenter extends BasePresenter<ReplayRecordView> implements
        ViewCallbacks.ReplayRecordContract {
    private com.albeza.albeza_v2.surveyreply.ReplyRecordPresenter recordRequest;

    @Override
    public void loadReplayRecords(int pageNo, int pageSize, @NonNull String order_no) {
        if (!isViewAttached()) {
            return;
        }

        recordRequest = new com.albeza.albeza_v2.surveyreply.ReplyRecordPresenter(
                com.albeza.albeza_v2.surveyreply.ReplyRecordPresenter.class
                .getSimpleName(), view);
        recordRequest.reqReplyRecord(pageNo, pageSize, order_no, new Callbacks.ResultCallback<ReplayRecordInfo>() {
            @Override
            public void onFailure(String tag, String message) {
                view.showError(message);
            }

            @Override
            public void onSuccess(String tag, ReplayRecordInfo response) {
                view.showReplayRecords(response);
            }
        });
    }
}
