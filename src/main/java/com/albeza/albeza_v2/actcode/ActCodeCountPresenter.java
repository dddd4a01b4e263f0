/*
 * Loads an activation-code count by delegating to an AssignActCodePresenter request and pushing
 * the result's success count to the attached ActCodeCountView, with a loading indicator around the
 * call.
 */
package com.albeza.albeza_v2.actcode;

import com.albeza.common.lib.mvp.presenter.BasePresenter;
import com.albeza.albeza_v2.activationcode.AssignActCodePresenter;
import com.albeza.albeza_v2.bean.ActCodeResultInfo;
import com.albeza.albeza_v2.callback.ViewCallbacks.ActCodeCountContract;
import com.albeza.albeza_v2.presenter.base.Callbacks;

import java.util.Map;

/**
 * Description：激活码数量
 */
public class ActCodeCountPresenter extends BasePresenter<ActCodeCountView> implements ActCodeCountContract {

    /**
     * Replaced by a fresh request object on every loadCount call.
     */
    private AssignActCodePresenter request;

    @Override
    public void loadCount(Map<String, Object> mParams) {
        // Without an attached view there is nothing to update, so no request is sent.
        if (!isViewAttached()) return;

        // Shown before the request; each callback below hides it before reporting.
        view.showLoading();
        request = new AssignActCodePresenter(AssignActCodePresenter.class.getSimpleName(), view);
        request.assignActCode(mParams, new Callbacks.ResultCallback<ActCodeResultInfo.DataBean>() {
            @Override
            public void onSuccess(String tag, ActCodeResultInfo.DataBean response) {
                view.hideLoading();
                view.showCount(response.getSuccCount());
            }

            @Override
            public void onFailure(String tag, String message) {
                view.hideLoading();
                view.showError(message);
            }
        });
    }
}
