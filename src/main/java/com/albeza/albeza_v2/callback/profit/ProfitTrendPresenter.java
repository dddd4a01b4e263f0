/*
 * Loads trend data of a given type for a ProfitTrendView. It returns early when no view is
 * attached, shows loading and passes type to the request object's reqTransCollect. It then hides
 * loading before showing the list or the error.
 */
package com.albeza.albeza_v2.callback.profit;

import com.albeza.common.lib.mvp.presenter.BasePresenter;
import com.albeza.albeza_v2.bean.ProfitTrendInfo;
import com.albeza.albeza_v2.callback.ViewCallbacks;
import com.albeza.albeza_v2.presenter.base.Callbacks;

import java.util.List;

public class ProfitTrendPresenter extends BasePresenter<ProfitTrendView> implements ViewCallbacks.TrendLoader {

    /**
     * Fully qualified since it shares this class's simple name; every loadTrend call replaces it
     * with a new instance.
     */
    private com.albeza.albeza_v2.presenter.profit.ProfitTrendPresenter trendModel;

    @Override
    public void loadTrend(String type) {
        if (!isViewAttached()) return;
        view.showLoading();
        trendModel = new com.albeza.albeza_v2.presenter.profit.ProfitTrendPresenter(
                com.albeza.albeza_v2.presenter.profit.ProfitTrendPresenter.class.getSimpleName(), view);
        trendModel.reqTransCollect(type, new Callbacks.ResultCallback<List<ProfitTrendInfo.DataBean>>() {
            @Override
            public void onSuccess(String tag, List<ProfitTrendInfo.DataBean> data) {
                view.hideLoading();
                view.showTrend(data);
            }

            @Override
            public void onFailure(String tag, String msg) {
                view.hideLoading();
                view.showError(msg);
            }
        });
    }
}
