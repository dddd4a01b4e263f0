/*
 * Requests one page of users filtered by manage, status and mobile phone, and hands the decoded
 * PersonInfo.DataBean to a ResultCallback. Paging travels as separate arguments, while the filters
 * go in the inherited params map. Failures pass the observer's message straight through.
 */
package com.albeza.albeza_v2.api.merchant;

import com.albeza.common.lib.mvp.rx.observer.ResponseObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.albeza_v2.api2.MerchantCallbacks.UserListRequest;
import com.albeza.albeza_v2.bean.PersonInfo;
import com.albeza.albeza_v2.presenter.base.BasePresenter;
import com.albeza.albeza_v2.presenter.base.Callbacks.ResultCallback;

public class UserListPresenter extends BasePresenter implements UserListRequest<PersonInfo.DataBean> {
    public UserListPresenter(String tag, MvpView mView) {
        super(tag, mView);
    }

    @Override
    public void onResult(int pageNo, int pageSize, String manage, String status, String mobilephone, final ResultCallback<PersonInfo.DataBean> callback) {
        // Both checks throw IllegalStateException synchronously, so a caller without a view or
        // callback fails before any request is made.
        if (view == null) {
            throw new IllegalStateException("=== queryUserList mView is null===");
        }
        if (callback == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        // Only these three filters are put into params; pageNo and pageSize go directly to
        // queryUserList instead.
        params.put("manage", manage);
        params.put("status", status);
        params.put("mobilephone", mobilephone);
        getApi().queryUserList(pageNo, pageSize, params)
                .compose(RxSchedulers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<PersonInfo.DataBean>())
                .as(view.bindAutoDispose())
                .subscribe(new ResponseObserver<PersonInfo.DataBean>() {
                    @Override
                    public void onFailure(String tag, int code, String message) {
                        callback.onFailure(tag, message);
                    }

                    @Override
                    public void onSuccess(String tag, int code, PersonInfo.DataBean response, int count) {
                        // The count argument supplied by the observer is not forwarded, so the
                        // callback receives just the tag and the bean.
                        callback.onSuccess(tag, response);
                    }
                });
    }
}
