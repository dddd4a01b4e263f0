/*
 * Loads the business products a merchant can switch to, keyed by the given string, and passes the
 * list or the error text to BpListView. The ReplaceableBpModel is created inline for each call and
 * not kept, and no loading indicator is shown.
 */
package com.albeza.albeza_v2.ui.merchant;

import com.albeza.common.lib.mvp.presenter.BasePresenter;
import com.albeza.albeza_v2.bean.BpInfo;
import com.albeza.albeza_v2.callback.ViewCallbacks;
import com.albeza.albeza_v2.merchant.ReplaceableBpModel;
import com.albeza.albeza_v2.presenter.base.Callbacks;

import java.util.List;

/**
 * 商户可切换业务产品列表
 */

public final class BpListPresenter extends BasePresenter<BpListView> implements
        ViewCallbacks.BpListPresenterApi {
    @Override
    public void loadBpList(String key) {
        if (!isViewAttached()) {
            return;
        }

        // key is passed on unchecked, so an empty or null key reaches the model as it is.
        new ReplaceableBpModel(view).onResult(key, new Callbacks.ResultCallback<List<BpInfo.DataBean>>() {
            @Override
            public void onSuccess(String tag, List<BpInfo.DataBean> data) {
                view.showBpList(data);
            }

            @Override
            public void onFailure(String tag, String message) {
                view.showError(message);
            }
        });
    }
}
