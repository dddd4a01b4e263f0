/*
 * Receives one page of invited-friend data as a data bean.
 */
package com.albeza.albeza_v2.income.invite;

import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.albeza_v2.bean.InviteFriendsInfo;

public interface InviteFriendsView extends MvpView {

    void showInviteFriends(InviteFriendsInfo.DataBean result);
}
