/*
 * Runs a keyword search for merchants and returns the matching list to a callback. The
 * two-argument constructor passes its tag to the base class, but queryWildcardMerList builds its
 * ResponseObserver without that tag. The keyword goes into the inherited params map under
 * merchantKey, errors pass through ErrorResumeFunction, and the subscription is bound to the view.
 */
package com.albeza.albeza_v2.merchant;

import com.albeza.common.lib.mvp.rx.observer.ResponseObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.albeza_v2.api2.MerchantCallbacks;
import com.albeza.albeza_v2.bean.MerFilterInfo;
import com.albeza.albeza_v2.presenter.base.BasePresenter;
import com.albeza.albeza_v2.presenter.base.Callbacks;

import java.util.List;

public class WildcardMerListModel extends BasePresenter implements MerchantCallbacks.WildcardMerList<List<MerFilterInfo.DataBean>> {

    public WildcardMerListModel(String tag, MvpView mView) {
        super(tag, mView);
    }

    /**
     * 获取模糊查询的商户信息
     * @param merchantKey 查询关键字
     */
    @Override
    public void queryWildcardMerList(String merchantKey, final Callbacks.ResultCallback<List<MerFilterInfo.DataBean>> resultCallBack) {
        // A null view or callback throws IllegalStateException before the keyword is stored or
        // sent.
        if (view == null) {
            throw new IllegalStateException("=== wildcardMerList mView is null===");
        } else if (resultCallBack == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        // Putting the keyword replaces any earlier merchantKey entry, so a repeated search sends
        // only the latest keyword.
        params.put("merchantKey", merchantKey);
        getApi().wildcardMerList(params)
                .compose(RxSchedulers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResponseObserver<List<MerFilterInfo.DataBean>>() {
                    @Override
                    public void onFail(String tag, int code, String msg) {
                        resultCallBack.onFailure(tag, msg);
                    }

                    @Override
                    public void onSucceed(String tag, int code, List<MerFilterInfo.DataBean> response, int count) {
                        // The list is forwarded as received; the code and the count are dropped.
                        resultCallBack.onSuccess(tag, response);
                    }
                });
    }

}
