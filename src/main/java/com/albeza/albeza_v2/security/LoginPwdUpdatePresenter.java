/*
 * Changes the login password from the old one and the new one entered twice, and shows the view's
 * loading indicator while the request runs. It puts the three fields into the inherited params
 * map, calls showLoading, then sends the request through the shared scheduler, error-resume and
 * auto-dispose chain. Both observer callbacks hide the indicator before reporting to the
 * ResultCallback.
 */
package com.albeza.albeza_v2.security;

import com.albeza.common.lib.mvp.rx.observer.ResponseObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.albeza_v2.api2.MerchantCallbacks;
import com.albeza.albeza_v2.presenter.base.BasePresenter;
import com.albeza.albeza_v2.presenter.base.Callbacks;

/**
 * @Description: 登录密码修改Presenter
 */
public class LoginPwdUpdatePresenter extends BasePresenter implements MerchantCallbacks.UpdateLoginPwdModel{

    public LoginPwdUpdatePresenter(String tag, MvpView mvpView) {
        super(tag, mvpView);
    }

    /**
     * Throws IllegalStateException if view or resultCallback is null, before anything is added to
     * params or the loading indicator appears.
     */
    @Override
    public void updateLoginPwd(String oldLoginPwd, String newLoginPwd, String newConfirmLoginPwd, final Callbacks.ResultCallback resultCallback) {
        if (view == null) throw new IllegalStateException("=== updateLoginPwd mView is null===");
        if (resultCallback == null) throw new IllegalStateException("=== resultCallBack is null===");

        this.params.put("oldLoginPwd", oldLoginPwd);
        this.params.put("newLoginPwd", newLoginPwd);
        this.params.put("newConfirmLoginPwd", newConfirmLoginPwd);

        // showLoading is paired with hideLoading in both observer callbacks, so any new exit path
        // added to the observer must also hide the indicator.
        view.showLoading();
        getApi().requestUpdateLoginPwd(this.params).compose(RxSchedulers.applySchedulers()).onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResponseObserver<String>(tag){
                    @Override
                    public void onFailed(String tag, int code, String message) {
                        // Hiding comes first so the indicator is gone before the callback reacts.
                        // A code-200 failure then counts as success with the message as its
                        // result.
                        view.hideLoading();
                        if (200 == code) {
                            resultCallback.onSuccess(tag, message);
                        } else {
                            resultCallback.onFailure(tag, message);
                        }
                    }

                    @Override
                    public void onSucceed(String tag, int code, String response, int count) {
                        // The success path hides the indicator too, then passes the response
                        // string on unchanged.
                        view.hideLoading();
                        resultCallback.onSuccess(tag, response);
                    }
                });
    }
}
