/*
 * Loads trend data for an agent and team: loadTrend checks for an attached view, starts
 * DataTrendPresenter bound to the view, and sends the trend bean to showTrend or the failure
 * message to showError.
 */
package com.albeza.albeza_v2.k.performance;

import androidx.annotation.NonNull;

import com.albeza.common.lib.mvp.presenter.BasePresenter;
import com.albeza.albeza_v2.bean.DataTrendInfo;
import com.albeza.albeza_v2.callback.ViewCallbacks;
import com.albeza.albeza_v2.presenter.base.Callbacks;
import com.albeza.albeza_v2.presenter.data.DataTrendPresenter;

public class TrendPresenter extends BasePresenter<TrendView>
        implements ViewCallbacks.TrendActions {

    private DataTrendPresenter trendTask;
    @Override
    public void loadTrend(@NonNull String agentNo, @NonNull String teamId) {
        if (!isViewAttached())return;
        trendTask = new DataTrendPresenter(view);
        trendTask.onResult(agentNo, teamId, new Callbacks.ResultCallback<DataTrendInfo.DataBean>() {
            @Override
            public void onFailure(String tag, String message) {
                view.showError(message);
            }

            @Override
            public void onSuccess(String tag, DataTrendInfo.DataBean trendInfo) {
                view.showTrend(trendInfo);
            }
        });
    }
}
