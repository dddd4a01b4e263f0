/*
 * Loads one page of the person list, filtered by manage, status and mobile phone values, and shows
 * the resulting bean through PersonListView; no loading indicator is used.
 */
package com.albeza.albeza_v2.mvp.user;

import android.text.TextUtils;

import com.albeza.common.lib.mvp.presenter.BasePresenter;
import com.albeza.albeza_v2.presenter.base.Callbacks;
import com.albeza.albeza_v2.api.merchant.UserListPresenter;
import com.albeza.albeza_v2.bean.PersonInfo;
import com.albeza.albeza_v2.callback.ViewCallbacks;

public class PersonListPresenter extends BasePresenter<PersonListView> implements ViewCallbacks.PersonListContract {

    private UserListPresenter personRequest;

    @Override
    public void queryPersonList(int pageNo, int pageSize, String manage, String status, String mobilephone) {
        if (!isViewAttached())
            return;

        // Page number and size are passed on as given; paging is not validated here.
        personRequest = new UserListPresenter(UserListPresenter.class.getSimpleName(), view);
        personRequest.onResult(pageNo, pageSize, manage, status, mobilephone, new Callbacks.ResultCallback<PersonInfo.DataBean>() {
            @Override
            public void onFailure(String requestId, String errorMsg) {
                // A null or empty error message is dropped, so such a failure leaves the view
                // unchanged rather than showing a blank error.
                if (!TextUtils.isEmpty(errorMsg))
                    view.showError(errorMsg);
            }

            @Override
            public void onSuccess(String requestId, PersonInfo.DataBean data) {
                view.showPersonInfo(data);
            }
        });

    }

}
