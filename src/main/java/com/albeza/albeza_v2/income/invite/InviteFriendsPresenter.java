/*
 * Requests one page of invited-friend data of a given type through the income package's presenter
 * of the same simple name. It forwards the data bean to showInviteFriends, or the failure message
 * to showError, without any loading indicator.
 */
package com.albeza.albeza_v2.income.invite;

import com.albeza.common.lib.mvp.presenter.BasePresenter;
import com.albeza.albeza_v2.bean.InviteFriendsInfo;
import com.albeza.albeza_v2.callback.ViewCallbacks;
import com.albeza.albeza_v2.presenter.base.Callbacks;

public class InviteFriendsPresenter extends BasePresenter<InviteFriendsView> implements ViewCallbacks.InviteFriendsCallback {

    /**
     * Fully qualified because it shares its simple name with this class.
     */
    private com.albeza.albeza_v2.income.InviteFriendsPresenter request;

    @Override
    public void loadInviteFriends(int currnetPage, int pageSize, String type) {
        if(!isViewAttached()) return;

        // A new request object is built on each call for the attached view.
        request = new com.albeza.albeza_v2.income.InviteFriendsPresenter(view);
        request.reqInviteFriends(currnetPage, pageSize, type, new Callbacks.ResultCallback<InviteFriendsInfo.DataBean>() {
            @Override
            public void onFailure(String tag, String msg) {
                view.showError(msg);
            }

            @Override
            public void onSuccess(String tag, InviteFriendsInfo.DataBean result) {
                view.showInviteFriends(result);
            }
        });
    }
}
