/*
 * Searches for merchants matching a keyword through a WildcardMerListModel and shows the matches
 * on MerchantFilterView. Loading is shown before the query and hidden before either the list or
 * the error message reaches the view.
 */
package com.albeza.albeza_v2.ui.merchant;

import com.albeza.common.lib.mvp.presenter.BasePresenter;
import com.albeza.albeza_v2.bean.MerFilterInfo;
import com.albeza.albeza_v2.callback.ViewCallbacks;
import com.albeza.albeza_v2.merchant.WildcardMerListModel;
import com.albeza.albeza_v2.presenter.base.Callbacks;

import java.util.List;

/**
 * 按关键字筛选商户
 */

public class MerchantFilterPresenter extends BasePresenter<MerchantFilterView> implements
        ViewCallbacks.MerchantFilterPresenterApi {
    private WildcardMerListModel request;

    @Override
    public void filterMerchants(String key) {
        if (!isViewAttached()) {
            return;
        }

        view.showLoading();

        // The model gets the simple class name of WildcardMerListModel as its tag, not a constant.
        request = new WildcardMerListModel(WildcardMerListModel.class.getSimpleName(), view);

        request.queryWildcardMerList(key, new Callbacks.ResultCallback<List<MerFilterInfo.DataBean>>() {
            @Override
            public void onSuccess(String tag, List<MerFilterInfo.DataBean> data) {
                view.hideLoading();
                // The list goes to the view unchecked, so an empty result reaches it as it is.
                view.showMerchantFilter(data);
            }

            @Override
            public void onFailure(String tag, String message) {
                view.hideLoading();
                view.showError(message);
            }
        });
    }
}
