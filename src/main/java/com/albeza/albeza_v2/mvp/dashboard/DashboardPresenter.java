/*
 * Loads three independent dashboard data sets for the attached DashboardView: a view-data trend, a
 * monthly summed transaction amount and a list of merchant warnings. Each public method builds a
 * fresh request object, hands it the agent number and query scope, and routes the callback result
 * to the matching show method or to showError. None of these requests shows a loading indicator.
 * The three calls share no state beyond the attached view, so they can be made in any order.
 */
package com.albeza.albeza_v2.mvp.dashboard;

import com.albeza.common.lib.mvp.presenter.BasePresenter;
import com.albeza.albeza_v2.presenter.base.Callbacks;
import com.albeza.albeza_v2.api.dashboard.MerchantWarningPresenter;
import com.albeza.albeza_v2.api.dashboard.MonthSumTransAmountPresenter;
import com.albeza.albeza_v2.api.dashboard.ViewDataTrendPresenter;
import com.albeza.albeza_v2.bean.MerchantWarning;
import com.albeza.albeza_v2.bean.MonthSumTransAmountInfo;
import com.albeza.albeza_v2.bean.ViewDataTrendInfo;
import com.albeza.albeza_v2.constant.QueryScopeKeys;
import com.albeza.albeza_v2.callback.ViewCallbacks;

import java.util.List;

public class DashboardPresenter extends BasePresenter<DashboardView> implements ViewCallbacks.DashboardContract {

    /**
     * Passed only to the trend request's constructor; the warning request gets its class's simple
     * name instead, and the month-sum request gets no tag.
     */
    private static final String TAG = "b";

    /**
     * Each field holds the latest request of its kind and is overwritten on every call.
     */
    private ViewDataTrendPresenter viewTrendRequest;
    private MerchantWarningPresenter warningRequest;
    private MonthSumTransAmountPresenter monthSumRequest;

    @Override
    public void queryViewTrend(String agentNo, @QueryScopeKeys.QueryScopeQualifier String queryScope) {
        // Without an attached view, returns before any request is made, since the callbacks call
        // methods on view.
        if (!isViewAttached())
            return;

        viewTrendRequest = new ViewDataTrendPresenter(TAG, view);
        viewTrendRequest.reqViewDataTrendData(agentNo, queryScope, new Callbacks.ResultCallback<ViewDataTrendInfo.DataBean>() {
            @Override
            public void onFailure(String requestId, String errorMsg) {
                view.showError(errorMsg);
            }

            @Override
            public void onSuccess(String requestId, ViewDataTrendInfo.DataBean data) {
                view.showViewTrend(data);
            }
        });

    }

    @Override
    public void showMonthSumAmount(String agentNo, @QueryScopeKeys.QueryScopeQualifier String queryScope) {
        if (!isViewAttached())
            return;

        // Unlike the other two requests, this one is built from the view alone.
        monthSumRequest = new MonthSumTransAmountPresenter(view);
        monthSumRequest.reqMonthSumTransAmount(agentNo, queryScope, new Callbacks.ResultCallback<MonthSumTransAmountInfo.DataBean>() {
            @Override
            public void onFailure(String requestId, String errorMsg) {
                view.showError(errorMsg);
            }

            @Override
            public void onSuccess(String requestId, MonthSumTransAmountInfo.DataBean data) {
                view.showMonthSumAmount(data);
            }
        });
    }

    @Override
    public void queryMerchantWarnings(String agentNo, @QueryScopeKeys.QueryScopeQualifier String queryScope) {
        if (!isViewAttached())
            return;

        warningRequest = new MerchantWarningPresenter(MerchantWarningPresenter.class.getSimpleName(), view);
        warningRequest.reqMerchantEarlyWarning(agentNo, queryScope, new Callbacks.ResultCallback<List<MerchantWarning>>() {
            @Override
            public void onFailure(String requestId, String errorMsg) {
                view.showError(errorMsg);
            }

            @Override
            public void onSuccess(String requestId, List<MerchantWarning> data) {
                view.showMerchantWarnings(data);
            }
        });

    }


}
