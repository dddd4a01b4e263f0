/*
 * Submits a reply for an order, as an insert or an update, through the surveyreply
 * SubmitReplyPresenter and reports the outcome to a ReplayCommitView. The loading indicator is
 * shown before the request. It is hidden on both outcomes before the error message or the
 * InsertOrUpdateReplyInfo result is displayed.
 */
package com.albeza.albeza_v2.order;

import com.albeza.common.lib.mvp.presenter.BasePresenter;
import com.albeza.albeza_v2.bean.InsertOrUpdateReplyInfo;
import com.albeza.albeza_v2.bean.ReplayRecordInfo;
import com.albeza.albeza_v2.callback.ViewCallbacks;
import com.albeza.albeza_v2.presenter.base.Callbacks;

import java.util.List;

/**
 * 提交回复
 */
public class ReplayCommitPresenter extends BasePresenter<ReplayCommitView> implements
        ViewCallbacks.ReplayCommitContract {
    /**
     * Referenced by its full package name; a new instance replaces it on every submit.
     */
    private com.albeza.albeza_v2.surveyreply.SubmitReplyPresenter commitRequest;

    @Override
    public void submitReplay(String order_no, String agent_node, boolean continueCommit, ReplayRecordInfo.ListBean
            replayRecordInfo, List<String> filePaths, List<String> mAppendixList) {
        if (!isViewAttached()) {
            return;
        }
        // Shown only after the attached-view check, so an early return leaves no indicator that
        // would need hiding.
        view.showLoading();

        commitRequest = new com.albeza.albeza_v2.surveyreply.SubmitReplyPresenter(
                com.albeza.albeza_v2.surveyreply.SubmitReplyPresenter.class
                .getSimpleName(), view);
        commitRequest.reqInsertOrUpdateReply(order_no, agent_node, continueCommit, replayRecordInfo, filePaths, mAppendixList, new
                Callbacks.ResultCallback<InsertOrUpdateReplyInfo>() {
                    @Override
                    public void onFailure(String tag, String message) {
                        // Each branch hides the indicator first, pairing with the showLoading call
                        // above.
                        view.hideLoading();
                        view.showError(message);
                    }

                    @Override
                    public void onSuccess(String tag, InsertOrUpdateReplyInfo response) {
                        view.hideLoading();
                        view.showReplayResult(response);
                    }
                });
    }
}
