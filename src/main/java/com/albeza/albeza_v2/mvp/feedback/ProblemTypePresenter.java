/*
 * Requests the feedback problem types and hands the returned data bean to a ProblemTypeView. The
 * request goes through the feedback-package presenter of the same simple name. loadProblemTypes
 * does nothing without an attached view; otherwise it shows loading. The callback hides loading
 * before showing the bean or the error message.
 */
package com.albeza.albeza_v2.mvp.feedback;

import com.albeza.common.lib.mvp.presenter.BasePresenter;
import com.albeza.albeza_v2.bean.ProblemTypeInfo;
import com.albeza.albeza_v2.presenter.base.Callbacks;
import com.albeza.albeza_v2.callback.ViewCallbacks;

public class ProblemTypePresenter
        extends BasePresenter<ProblemTypeView>
        implements ViewCallbacks.ProblemTypeContract {
    private com.albeza.albeza_v2.presenter.feedback.ProblemTypePresenter problemTypeApi;

    @Override
    public void loadProblemTypes() {
        if(!isViewAttached()) return;
        view.showLoading();
        // Fully qualified since the request presenter shares this class's simple name, which also
        // serves as the request tag.
        problemTypeApi = new com.albeza.albeza_v2.presenter.feedback.ProblemTypePresenter(com.albeza.albeza_v2.presenter.feedback.ProblemTypePresenter.class.getSimpleName(),view);
        problemTypeApi.reqProblemType(new Callbacks.ResultCallback<ProblemTypeInfo.DataBean>() {
            @Override
            public void onFailure(String tag, String message) {
                view.hideLoading();
                view.showError(message);
            }

            @Override
            public void onSuccess(String tag, ProblemTypeInfo.DataBean response) {
                view.hideLoading();
                view.showProblemType(response);
            }
        });
    }
}
