/*
 * Submits user feedback, a parameter map plus a list of file paths, through the feedback-package
 * presenter of the same simple name. It reports the outcome to a FeedbackView. Loading is shown
 * before the request and hidden first in either callback. Both outcomes surface a message through
 * showError.
 */
package com.albeza.albeza_v2.mvp.feedback;

import android.text.TextUtils;

import com.albeza.common.lib.mvp.presenter.BasePresenter;
import com.albeza.albeza_v2.presenter.base.Callbacks;
import com.albeza.albeza_v2.callback.ViewCallbacks;

import java.util.List;
import java.util.Map;

public class FeedbackPresenter
        extends BasePresenter<FeedbackView>
        implements ViewCallbacks.FeedbackContract {
    private com.albeza.albeza_v2.presenter.feedback.FeedbackPresenter feedbackApi;

    @Override
    public void submitFeedback(Map<String, Object> mParams,List<String> filePaths) {
        if(!isViewAttached()) return;
        view.showLoading();
        feedbackApi = new com.albeza.albeza_v2.presenter.feedback.FeedbackPresenter(com.albeza.albeza_v2.presenter.feedback.FeedbackPresenter.class.getSimpleName(),view);
        feedbackApi.submitFeedback(mParams,filePaths,new Callbacks.ResultCallback<String>() {
            @Override
            public void onFailure(String tag, String message) {
                view.hideLoading();
                // A failure with an empty message is reported with a generic failure text.
                if(TextUtils.isEmpty(message)){
                    view.showError("提交失败");
                }else {
                    view.showError(message);
                }
            }

            @Override
            public void onSuccess(String tag, String response) {
                view.hideLoading();
                // A non-empty response is shown as the message; a null or empty one gets the fixed
                // success text instead.
                if(!TextUtils.isEmpty(response)){
                    view.showError(response);
                }else {
                    view.showError("提交成功");
                }
                // The raw response reaches showFeedbackResult even when it is null or empty, after
                // the message above.
                view.showFeedbackResult(response);
            }
        });
    }
}
