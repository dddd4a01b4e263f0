/*
 * Loads daily profit for a ProfitDayView in the same steps as the balance presenter: attached-view
 * check, loading shown, request made, then loading hidden before the data or error is shown.
 */
package com.albeza.albeza_v2.callback.profit;

import com.albeza.common.lib.mvp.presenter.BasePresenter;
import com.albeza.albeza_v2.bean.ProfitDayInfo;
import com.albeza.albeza_v2.callback.ViewCallbacks;
import com.albeza.albeza_v2.presenter.base.Callbacks;

public class ProfitDayPresenter extends BasePresenter<ProfitDayView> implements ViewCallbacks.DayLoader {

    /**
     * Named in full because the class it refers to is also called ProfitDayPresenter; each loadDay
     * call creates a fresh one.
     */
    private com.albeza.albeza_v2.presenter.profit.ProfitDayPresenter dayModel;

    @Override
    public void loadDay() {
        if (!isViewAttached()) return;
        view.showLoading();
        dayModel = new com.albeza.albeza_v2.presenter.profit.ProfitDayPresenter(
                com.albeza.albeza_v2.presenter.profit.ProfitDayPresenter.class.getSimpleName(), view);
        dayModel.reqProfitDay(new Callbacks.ResultCallback<ProfitDayInfo.DataBean>() {
            @Override
            public void onSuccess(String tag, ProfitDayInfo.DataBean data) {
                view.hideLoading();
                view.showDay(data);
            }

            @Override
            public void onFailure(String tag, String msg) {
                view.hideLoading();
                view.showError(msg);
            }
        });
    }
}
