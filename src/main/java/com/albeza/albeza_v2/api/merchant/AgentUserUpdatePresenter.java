/*
 * Sends an edit of an existing agent user, keyed by userId, with name, phone, email, manage and
 * status to the update endpoint, and reports a fixed success or failure text to a ResultCallback.
 * It follows the same check, fill and subscribe sequence as the save request but adds userId and
 * status to the params map.
 */
package com.albeza.albeza_v2.api.merchant;

import com.albeza.common.lib.mvp.rx.observer.ResponseObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.albeza_v2.api2.MerchantCallbacks.AgentUserUpdateRequest;
import com.albeza.albeza_v2.presenter.base.BasePresenter;
import com.albeza.albeza_v2.presenter.base.Callbacks.ResultCallback;

public class AgentUserUpdatePresenter extends BasePresenter implements AgentUserUpdateRequest<String> {
    public AgentUserUpdatePresenter(String tag, MvpView mView) {
        super(tag, mView);
    }

    @Override
    public void onResult(String userId, String userName, String mobilephone, String email, String manage, String status, final ResultCallback<String> callback) {
        // The view is checked before anything else because the chain later calls
        // view.bindAutoDispose(). A null callback is rejected up front for the same fail-early
        // reason, since it is only used later inside the observer.
        if (view == null) {
            throw new IllegalStateException("=== updateAgentUserInfo mView is null===");
        }
        if (callback == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        params.put("userId", userId);
        params.put("userName", userName);
        params.put("mobilephone", mobilephone);
        params.put("email", email);
        params.put("manage", manage);
        params.put("status", status);
        getApi().updateAgentUserInfo(params)
                .compose(RxSchedulers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<String>())
                .as(view.bindAutoDispose())
                .subscribe(new ResponseObserver<String>() {
                    @Override
                    public void onFailure(String tag, int code, String message) {
                        // 失败回调中 code 为 200 仍视为成功
                        if (code == 200) {
                            callback.onSuccess(tag, "修改成功");
                        } else {
                            // As with saving, only code 200 turns a failure into success. For
                            // example, code 500 gives the fixed failure text and drops the
                            // message.
                            callback.onFailure(tag, "修改失败");
                        }
                    }

                    @Override
                    public void onSuccess(String tag, int code, String response, int count) {
                        callback.onSuccess(tag, "修改成功");
                    }
                });
    }
}
