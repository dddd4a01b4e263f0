/*
 * Sends an agent user's name, mobile phone, email and manage value to the save endpoint and
 * reports the outcome to a ResultCallback as a fixed text, not the server's reply. onResult checks
 * the view and the callback, fills the inherited params map, then subscribes with an observer
 * whose two branches both end in the callback.
 */
package com.albeza.albeza_v2.api.merchant;

import com.albeza.common.lib.mvp.rx.observer.ResponseObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.albeza_v2.api2.MerchantCallbacks.AgentUserSaveRequest;
import com.albeza.albeza_v2.presenter.base.BasePresenter;
import com.albeza.albeza_v2.presenter.base.Callbacks.ResultCallback;

public class AgentUserSavePresenter extends BasePresenter implements AgentUserSaveRequest<String> {
    public AgentUserSavePresenter(String tag, MvpView mView) {
        super(tag, mView);
    }

    @Override
    public void onResult(String userName, String mobilephone, String email, String manage, final ResultCallback<String> callback) {
        // The view check has to come first because view.bindAutoDispose() is called on it further
        // down the chain.
        if (view == null) {
            throw new IllegalStateException("=== saveAgentUserInfo mView is null===");
        }
        if (callback == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        params.put("userName", userName);
        params.put("mobilephone", mobilephone);
        params.put("email", email);
        params.put("manage", manage);
        getApi().saveAgentUserInfo(params)
                .compose(RxSchedulers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<String>())
                .as(view.bindAutoDispose())
                .subscribe(new ResponseObserver<String>() {
                    @Override
                    public void onFailure(String tag, int code, String message) {
                        // 失败回调中 code 为 200 仍视为成功
                        if (code == 200) {
                            callback.onSuccess(tag, "添加成功");
                        } else {
                            // Any code other than 200 yields the fixed failure text, so the
                            // message argument from the observer never reaches the callback.
                            callback.onFailure(tag, "添加失败");
                        }
                    }

                    @Override
                    public void onSuccess(String tag, int code, String response, int count) {
                        // The response body and count are ignored, and success always hands the
                        // callback the same fixed text.
                        callback.onSuccess(tag, "添加成功");
                    }
                });
    }
}
