/*
 * View contract that receives the raw response of a feedback submission.
 */
package com.albeza.albeza_v2.mvp.feedback;

import com.albeza.common.lib.mvp.view.MvpView;

public interface FeedbackView extends MvpView {
    void showFeedbackResult(String result);
}
