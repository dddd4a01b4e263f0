/*
 * Loads the CJTParams data bean through the income package's presenter of the same simple name,
 * showing loading while the request runs. The result or error is delivered first, and the loading
 * is hidden afterward in both callbacks.
 */
package com.albeza.albeza_v2.income.invite;

import com.albeza.common.lib.mvp.presenter.BasePresenter;
import com.albeza.albeza_v2.bean.CJTParams;
import com.albeza.albeza_v2.callback.ViewCallbacks;
import com.albeza.albeza_v2.presenter.base.Callbacks;

public class CJTParamsPresenter extends BasePresenter<CJTParamsView> implements ViewCallbacks.CJTParamsCallback {

    /**
     * Fully qualified because it shares its simple name with this class.
     */
    private com.albeza.albeza_v2.income.CJTParamsPresenter request;

    @Override
    public void loadCJTParams() {
        if(!isViewAttached()) return;

        request = new com.albeza.albeza_v2.income.CJTParamsPresenter(view);
        // Loading is shown only after the view check passes, and both callbacks below hide it
        // again.
        view.showLoading();
        request.reqCJTParams(new Callbacks.ResultCallback<CJTParams.DataBean>() {
            @Override
            public void onFailure(String tag, String msg) {
                view.showError(msg);
                view.hideLoading();
            }

            @Override
            public void onSuccess(String tag, CJTParams.DataBean result) {
                view.showCJTParams(result);
                view.hideLoading();
            }
        });

    }
}
