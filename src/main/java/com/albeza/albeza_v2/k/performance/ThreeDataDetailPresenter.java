/*
 * Loads detail data for an agent, team and year-month. It checks the view, shows loading, then
 * passes the three values to the data-layer presenter of the same name. Both callback branches
 * hide loading before showing the detail bean or the error.
 */
package com.albeza.albeza_v2.k.performance;

import com.albeza.common.lib.mvp.presenter.BasePresenter;
import com.albeza.albeza_v2.bean.ThreeDataDetaiIsInfo;
import com.albeza.albeza_v2.callback.ViewCallbacks;
import com.albeza.albeza_v2.presenter.base.Callbacks;

public class ThreeDataDetailPresenter extends BasePresenter<ThreeDataDetailView>
        implements ViewCallbacks.ThreeDataDetailActions {

    /**
     * Qualified by package because this class has the same simple name, which would otherwise
     * shadow it.
     */
    private com.albeza.albeza_v2.presenter.data.ThreeDataDetailPresenter detailTask;

    @Override
    public void loadDetail(String agentNo, String teamId, String yearMonth) {
        if (!isViewAttached())return;
        view.showLoading();
        detailTask = new com.albeza.albeza_v2.presenter.data.ThreeDataDetailPresenter(
                com.albeza.albeza_v2.presenter.data.ThreeDataDetailPresenter.class.getSimpleName(), view);
        detailTask.onResult(agentNo, teamId, yearMonth, new Callbacks.ResultCallback<ThreeDataDetaiIsInfo.DataBean>() {
            @Override
            public void onFailure(String tag, String message) {
                view.hideLoading();
                    view.showError(message);
            }
            @Override
            public void onSuccess(String tag, ThreeDataDetaiIsInfo.DataBean dataBean) {
                view.hideLoading();
                view.showDetail(dataBean);
            }
        });

    }
}
