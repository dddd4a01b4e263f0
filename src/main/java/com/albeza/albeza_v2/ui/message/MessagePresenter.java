/*
 * Logs the user out through a LogoutModel, showing loading during the call. Success and failure
 * end the same way: loading is hidden, and the text (reply data or error message) goes to
 * showResult.
 */
package com.albeza.albeza_v2.ui.message;

import com.albeza.common.lib.mvp.presenter.BasePresenter;
import com.albeza.albeza_v2.callback.ViewCallbacks;
import com.albeza.albeza_v2.logout.LogoutModel;
import com.albeza.albeza_v2.presenter.base.Callbacks;

/**
 * 退出登录
 */

public class MessagePresenter extends BasePresenter<MessageView> implements
        ViewCallbacks.MessagePresenterApi {
    /**
     * Passed to LogoutModel as its tag; the value is the same as the one LoginPresenter uses.
     */
    private static final String TAG = "a";

    private LogoutModel request;

    @Override
    public void load() {
        if (!isViewAttached()) {
            return;
        }

        view.showLoading();

        request = new LogoutModel(TAG, view);

        request.onResult(new Callbacks.ResultCallback<String>() {
            @Override
            public void onSuccess(String tag, String data) {
                view.hideLoading();
                view.showResult(data);
            }

            @Override
            public void onFailure(String tag, String message) {
                view.hideLoading();
                view.showResult(message);
            }
        });
    }
}
