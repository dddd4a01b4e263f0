/*
 * Sends an activation-code recovery request through RecoveryActCodePresenter using the caller's
 * parameter map, and reports the outcome to ActCodeQueryView under a loading indicator.
 */
package com.albeza.albeza_v2.actcode;

import com.albeza.common.lib.mvp.presenter.BasePresenter;
import com.albeza.albeza_v2.activationcode.RecoveryActCodePresenter;
import com.albeza.albeza_v2.bean.ActCodeResultInfo;
import com.albeza.albeza_v2.callback.ViewCallbacks.ActCodeQueryContract;
import com.albeza.albeza_v2.presenter.base.Callbacks;

import java.util.Map;

/**
 * Description：激活码查询（返拨回库）
 */
public class ActCodeQueryPresenter extends BasePresenter<ActCodeQueryView> implements ActCodeQueryContract {

    /**
     * A new request object replaces this on each queryActCode call.
     */
    private RecoveryActCodePresenter request;

    @Override
    public void queryActCode(Map<String, Object> mParams) {
        // No request is made while the view is detached.
        if (!isViewAttached()) return;

        // Every outcome path below hides this indicator before reporting success or the error
        // message.
        view.showLoading();
        request = new RecoveryActCodePresenter(RecoveryActCodePresenter.class.getSimpleName(), view);
        request.recoveryActCode(mParams, new Callbacks.ResultCallback<ActCodeResultInfo.DataBean>() {
            @Override
            public void onSuccess(String tag, ActCodeResultInfo.DataBean response) {
                view.hideLoading();
                // Success shows the recovered-code count through onRecoveryResult.
                view.onRecoveryResult(response.getSuccCount());
            }

            @Override
            public void onFailure(String tag, String message) {
                // Failure passes the callback's message text straight to showError.
                view.hideLoading();
                view.showError(message);
            }
        });
    }
}
