/*
 * Loads merchant parameter settings through a MerchantParamsModel and shows them on
 * MerchantParamsView. When the request fails, it falls back to the copy held in AppCache. No
 * loading indicator is used, and no error message is ever shown.
 */
package com.albeza.albeza_v2.ui.merchant;

import com.albeza.common.lib.mvp.presenter.BasePresenter;
import com.albeza.albeza_v2.api.AppCache;
import com.albeza.albeza_v2.bean.MerchantParamsInfo;
import com.albeza.albeza_v2.callback.ViewCallbacks;
import com.albeza.albeza_v2.merchant.MerchantParamsModel;
import com.albeza.albeza_v2.presenter.base.Callbacks;

/**
 * 商户参数设置查询
 */

public class MerchantParamsPresenter extends BasePresenter<MerchantParamsView> implements
        ViewCallbacks.MerchantParamsPresenterApi {
    private MerchantParamsModel request;

    @Override
    public void loadMerchantParams() {
        if (!isViewAttached()) {
            return;
        }

        request = new MerchantParamsModel(view);
        request.onResult(new Callbacks.ResultCallback<MerchantParamsInfo.DataBean>() {
            @Override
            public void onSuccess(String tag, MerchantParamsInfo.DataBean data) {
                view.showMerchantParams(data);
            }

            @Override
            public void onFailure(String tag, String message) {
                // 请求失败时使用缓存的参数
                MerchantParamsInfo.DataBean data = AppCache.getInstance().getMerchantParams();
                // With no cached copy the failure is silent: the message is dropped and the view
                // receives nothing.
                if (data != null) {
                    view.showMerchantParams(data);
                }
            }
        });
    }
}
