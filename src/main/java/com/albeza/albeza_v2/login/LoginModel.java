/*
 * Logs a user in. onResult checks the view and the callback, then puts the user name, the password
 * and the team id string resource into the inherited params. It sends params to the login endpoint
 * through the shared scheduler and error-resume transformers, bound to the view's auto-dispose
 * converter, and reports the result to the callback.
 */
package com.albeza.albeza_v2.login;

import androidx.annotation.NonNull;

import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.common.lib.mvp.rx.observer.ResponseObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.common.lib.utils.ContextUtils;
import com.albeza.albeza_v2.bean.LoginInfo;
import com.albeza.albeza_v2.presenter.base.BasePresenter;
import com.albeza.albeza_v2.presenter.base.Callbacks;
import com.albeza.albeza_v2.api2.MerchantCallbacks;
import com.albeza.albeza_v2_sqb.R;

public final class LoginModel extends BasePresenter implements MerchantCallbacks.LoginRequest<LoginInfo.DataBean> {

  public LoginModel(String tag, MvpView mvpView) {
    super(tag, mvpView);
  }

  @Override
  public void onResult(@NonNull String userName, @NonNull String password, @NonNull final Callbacks.ResultCallback<LoginInfo.DataBean> callback) {
    // The view is used for bindAutoDispose below, so a missing view fails here before params is
    // touched.
    if (null == view) {
      throw new IllegalStateException("=== reqLonin mView is null===");
    }
    // @NonNull is only an annotation; this runtime check is what rejects a null callback.
    if (null == callback) {
      throw new IllegalStateException("=== resultCallBack is null===");
    }
    // userName and password go into params unchanged; nothing here checks whether they are empty.
    params.put("userName", userName);
    params.put("password", password);
    // agentOem is taken from a resource string through the global context rather than from user
    // input.
    String agentOem = ContextUtils.getContext().getResources().getString(R.string.lib_team_id);
    params.put("agentOem", agentOem);
    getApi().login(params)
            .compose(RxSchedulers.applySchedulers())
            .onErrorResumeNext(new ErrorResumeFunction<LoginInfo.DataBean>())
            .as(this.view.bindAutoDispose())
            .subscribe(new ResponseObserver<LoginInfo.DataBean>(this.tag) {
              @Override
              public void onFailed(String msgKey, int code, String jsonStr) {
                callback.onFailure(msgKey, jsonStr);
              }
              @Override
              public void onSucceeded(String msgKey, int code, LoginInfo.DataBean msg, int extra) {
                // The code and extra values are dropped; only the key and the login data reach the
                // callback.
                callback.onSuccess(msgKey, msg);
              }
            });
  }
}
