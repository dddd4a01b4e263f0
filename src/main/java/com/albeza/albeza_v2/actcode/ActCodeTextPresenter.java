/*
 * Fetches a string from ActCodeImgPresenter's reqActCodeImgBase64 call with the given parameters
 * and hands it unchanged to ActCodeTextView.showText, or the failure message to showError.
 */
package com.albeza.albeza_v2.actcode;

import com.albeza.common.lib.mvp.presenter.BasePresenter;
import com.albeza.albeza_v2.activationcode.ActCodeImgPresenter;
import com.albeza.albeza_v2.callback.ViewCallbacks.ActCodeTextContract;
import com.albeza.albeza_v2.presenter.base.Callbacks;

import java.util.Map;

/**
 * Description：激活码（文本）
 */
public class ActCodeTextPresenter extends BasePresenter<ActCodeTextView> implements ActCodeTextContract {

    private ActCodeImgPresenter request;

    @Override
    public void fetchMessage(Map<String, Object> mParams) {
        // A detached view means the fetch is skipped.
        if (!isViewAttached()) return;

        // No loading indicator is shown for this request.
        request = new ActCodeImgPresenter(ActCodeImgPresenter.class.getSimpleName(), view);
        request.reqActCodeImgBase64(mParams, new Callbacks.ResultCallback<String>() {
            @Override
            public void onSuccess(String tag, String response) {
                // The response string goes through as-is.
                view.showText(response);
            }

            @Override
            public void onFailure(String tag, String message) {
                view.showError(message);
            }
        });
    }
}
