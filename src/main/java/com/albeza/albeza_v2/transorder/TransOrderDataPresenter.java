/*
 * Loads trade order data for an agent number, query date and query scope through
 * TransOrderDetailPresenter. It shows the single DataBean result on a TransOrderDataView. The
 * loading indicator is shown before the request and hidden on both outcomes.
 */
package com.albeza.albeza_v2.transorder;

import com.albeza.common.lib.mvp.presenter.BasePresenter;
import com.albeza.albeza_v2.bean.TransOrderDataDetailInfo;
import com.albeza.albeza_v2.callback.ViewCallbacks;
import com.albeza.albeza_v2.presenter.base.Callbacks;
import com.albeza.albeza_v2.presenter.trans.TransOrderDetailPresenter;

/**
 * 交易订单数据
 */
public class TransOrderDataPresenter extends BasePresenter<TransOrderDataView> implements
        ViewCallbacks.TransOrderDataContract {
    /**
     * Written with its full package name even though the same class is also imported.
     */
    private com.albeza.albeza_v2.presenter.trans.TransOrderDetailPresenter transRequest;

    @Override
    public void loadTransOrderData(String agentNo, String queryDate, String queryScope) {
        if (!isViewAttached()) {
            return;
        }
        view.showLoading();

        // Unlike the other helpers, this one is built from the view alone, with no tag.
        transRequest = new TransOrderDetailPresenter(view);
        transRequest.onResult(agentNo, queryDate, queryScope, new Callbacks.ResultCallback<TransOrderDataDetailInfo
                .DataBean>() {
            @Override
            public void onFailure(String tag, String message) {
                view.hideLoading();
                view.showError(message);
            }

            @Override
            public void onSuccess(String tag, TransOrderDataDetailInfo.DataBean response) {
                view.hideLoading();
                view.showTransOrderData(response);
            }
        });
    }
}
