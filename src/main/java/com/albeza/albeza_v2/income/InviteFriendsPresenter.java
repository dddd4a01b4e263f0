/*
 * Loads one page of invite-friends income for a selection type and returns it through a callback.
 * reqInviteFriends checks the view and callback, then writes the page number, page size and
 * selection type into the params map inherited from BasePresenter. That map is sent to
 * getInviteFriendsIncome. The subscription is tied to the view through bindAutoDispose.
 */
package com.albeza.albeza_v2.income;

import com.albeza.common.lib.mvp.rx.observer.ResponseObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.albeza_v2.bean.InviteFriendsInfo;
import com.albeza.albeza_v2.api2.MerchantCallbacks;
import com.albeza.albeza_v2.presenter.base.BasePresenter;
import com.albeza.albeza_v2.presenter.base.Callbacks;

/**
 * 邀请好友收益
 **/

public class InviteFriendsPresenter extends BasePresenter implements MerchantCallbacks.InviteFriendsCallback<InviteFriendsInfo.DataBean> {
    public InviteFriendsPresenter(MvpView mView) {
        super(mView);
    }


    @Override
    public void reqInviteFriends(int pageNo, int pageSize, String select_type, final Callbacks.ResultCallback<InviteFriendsInfo.DataBean> resultCallBack) {
        // These checks throw IllegalStateException before the params map is touched, so a rejected
        // call leaves it unchanged.
        if (null == view) {
            throw new IllegalStateException("=== getInvitefriendsinfoInfo mView is null===");
        }

        if (null == resultCallBack) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        // The ints are sent as strings, so pageNo 2 and pageSize 20 go out as "2" and "20". These
        // three keys are overwritten on each call, but the whole params map is sent, so any other
        // entries it already holds travel with the request.
        params.put("pageNo", String.valueOf(pageNo));
        params.put("pageSize", String.valueOf(pageSize));
        params.put("select_type", select_type);

        getApi().getInviteFriendsIncome(params)
                .compose(RxSchedulers.ioToMain())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResponseObserver<InviteFriendsInfo.DataBean>() {
                    @Override
                    public void onRequestFailure(String tag, int code, String msg) {
                        // The response code is not passed on; the callback sees only the tag and
                        // message.
                        resultCallBack.onFailure(tag, msg);
                    }

                    @Override
                    public void onRequestSuccess(String tag, int code, InviteFriendsInfo.DataBean entiy, int msg) {
                        resultCallBack.onSuccess(tag, entiy);
                    }
                });
    }

}
