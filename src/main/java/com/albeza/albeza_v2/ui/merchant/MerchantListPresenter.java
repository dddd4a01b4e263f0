/*
 * Loads a page of merchants filtered by a parameter map through a MerchantListModel and shows
 * them, with an amount value, on MerchantListView. Its callback carries a code, so failures are
 * split between a network error and a plain error message. No loading indicator is used.
 */
package com.albeza.albeza_v2.ui.merchant;

import com.albeza.common.lib.mvp.presenter.BasePresenter;
import com.albeza.albeza_v2.bean.MerchantManagerInfo;
import com.albeza.albeza_v2.callback.ViewCallbacks;
import com.albeza.albeza_v2.merchant.MerchantListModel;
import com.albeza.albeza_v2.presenter.base.Callbacks;

import java.util.List;
import java.util.Map;

public class MerchantListPresenter extends BasePresenter<MerchantListView> implements
        ViewCallbacks.MerchantListPresenterApi {
    private MerchantListModel request;

    @Override
    public void loadMerchants(int pageIndex, int pageSize, Map<String, Object> param) {
        if (!isViewAttached()) {
            return;
        }

        request = new MerchantListModel(view);
        // param is passed through unchanged; pageIndex and pageSize are not checked here.
        request.onResult(pageIndex, pageSize, param, new Callbacks.CodeCallback<List<MerchantManagerInfo.DataBean>>() {
            @Override
            public void onFailure(String tag, int code, String message) {
                // -1001: 网络错误
                if (code == -1001) {
                    // Only code -1001 reaches showNetworkError, with both the code and the
                    // message; every other code shows just the message.
                    view.showNetworkError(code, message);
                } else {
                    view.showError(message);
                }
            }

            @Override
            public void onSuccess(String tag, int code, List<MerchantManagerInfo.DataBean> t, int amount) {
                view.showMerchants(t, amount);
            }
        });
    }
}
