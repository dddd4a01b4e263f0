/*
 * Submits activation codes via AssignParentCodePresenter with the caller's parameters and shows
 * the returned success count on an ActCodeResultView, bracketing the request with showLoading and
 * hideLoading.
 */
package com.albeza.albeza_v2.actcode;

import com.albeza.common.lib.mvp.presenter.BasePresenter;
import com.albeza.albeza_v2.activationcode.AssignParentCodePresenter;
import com.albeza.albeza_v2.bean.ActCodeResultInfo;
import com.albeza.albeza_v2.callback.ViewCallbacks.ActCodeSubmitContract;
import com.albeza.albeza_v2.presenter.base.Callbacks;

import java.util.Map;

/**
 * Description：提交激活码
 */
public class ActCodeSubmitPresenter extends BasePresenter<ActCodeResultView> implements ActCodeSubmitContract {

    /**
     * Recreated on every submitActCode call and tagged with AssignParentCodePresenter's simple
     * class name.
     */
    private AssignParentCodePresenter request;

    @Override
    public void submitActCode(Map<String, Object> mParams) {
        // Returns silently when no view is attached.
        if (!isViewAttached()) return;

        view.showLoading();
        request = new AssignParentCodePresenter(AssignParentCodePresenter.class.getSimpleName(), view);
        request.assignParentCode(mParams, new Callbacks.ResultCallback<ActCodeResultInfo.DataBean>() {
            @Override
            public void onSuccess(String tag, ActCodeResultInfo.DataBean response) {
                view.hideLoading();
                // Only the success count from the response data reaches the view.
                view.showSuccCount(response.getSuccCount());
            }

            @Override
            public void onFailure(String tag, String message) {
                view.hideLoading();
                view.showError(message);
            }
        });
    }
}
