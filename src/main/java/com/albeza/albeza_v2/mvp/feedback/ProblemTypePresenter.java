package com.albeza.albeza_v2.mvp.feedback;

import com.albeza.common.lib.ui.mvp.presenter.BasePresenter;
import com.albeza.albeza_v2.bean.ProblemTypeInfo;
import com.albeza.albeza_v2.presenter.base.Callbacks;
import com.albeza.albeza_v2.model.feedback.ProblemTypeModel;
import com.albeza.albeza_v2.mvp.Contracts;

/**
 * Presenter that loads feedback problem types with a loading state.
 */
public class ProblemTypePresenter
        extends BasePresenter<ProblemTypeView>
        implements Contracts.ProblemTypeContract {
    private ProblemTypeModel problemTypeApi;

    @Override
    public void loadProblemTypes() {
        // Skips the request when no view is attached, since the callbacks use the view.
        if(!isViewAttached()) return;
        view.showLoading();
        // Each call builds a fresh model, tagged with the model's class name.
        problemTypeApi = new ProblemTypeModel(ProblemTypeModel.class.getSimpleName(),view);
        problemTypeApi.onResult(new Callbacks.ResultCallback<ProblemTypeInfo.DataBean>() {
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
