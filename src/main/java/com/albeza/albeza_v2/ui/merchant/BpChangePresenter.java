/*
 * Switches a merchant from one business product to another. It checks that the merchant id and
 * both product ids are non-empty, shows loading, and asks a BusinessProductReplaceModel to replace
 * the product. Every outcome, success or failure, ends in hideLoading and a message through
 * showError.
 */
package com.albeza.albeza_v2.ui.merchant;

import android.text.TextUtils;

import com.albeza.common.lib.mvp.presenter.BasePresenter;
import com.albeza.albeza_v2.callback.ViewCallbacks;
import com.albeza.albeza_v2.merchant.BusinessProductReplaceModel;
import com.albeza.albeza_v2.presenter.base.Callbacks;

/**
 * 修改商户业务产品信息
 */

public class BpChangePresenter extends BasePresenter<BpChangeView> implements
        ViewCallbacks.BpChangePresenterApi {

    private BusinessProductReplaceModel request;

    @Override
    public void changeBp(String merId, String oldBpId, String newBpId) {
        if (!isViewAttached()) {
            return;
        }

        // The checks run in the order merId, oldBpId, newBpId, so only the first missing value is
        // reported.
        if (TextUtils.isEmpty(merId)) {
            view.showError("商户号为空");
            return;
        }

        if (TextUtils.isEmpty(oldBpId)) {
            view.showError("请选择当前使用的业务产品");
            return;
        }

        if (TextUtils.isEmpty(newBpId)) {
            view.showError("请选择更改的业务产品");
            return;
        }

        view.showLoading();

        request = new BusinessProductReplaceModel(view);

        request.replaceBusinessProduct(merId, oldBpId, newBpId, new Callbacks.ResultCallback<String>() {
            @Override
            public void onFailure(String tag, String message) {
                view.hideLoading();
                view.showError(message);
            }

            @Override
            public void onSuccess(String tag, String data) {
                view.hideLoading();
                // An empty reply means success and shows the fixed success text; any other reply
                // text is shown as it is.
                if (TextUtils.isEmpty(data)) {
                    view.showError("业务产品修改成功");
                } else {
                    view.showError(data);
                }
            }
        });
    }
}
