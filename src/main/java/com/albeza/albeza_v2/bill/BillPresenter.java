/*
 * Loads the bill list for a BillView. loadBills shows a loading indicator and hands the request to
 * a new PosterPresenter built around the same view. The result callback then hides the indicator
 * before showing either the bills or the failure message.
 */
package com.albeza.albeza_v2.bill;

import com.albeza.common.lib.mvp.presenter.BasePresenter;
import com.albeza.albeza_v2.bean.ShowBill;
import com.albeza.albeza_v2.presenter.base.Callbacks;
import com.albeza.albeza_v2.presenter.poster.PosterPresenter;
import com.albeza.albeza_v2.callback.ViewCallbacks;

import java.util.List;

public class BillPresenter extends BasePresenter<BillView>
        implements ViewCallbacks.BillContract {
    private PosterPresenter billApi;

    @Override
    public void loadBills() {
        // Nothing is requested when no view is attached, because every later step calls the view.
        if(!isViewAttached()) return;
        view.showLoading();
        billApi = new PosterPresenter(view);
        billApi.selectPoster(new Callbacks.ResultCallback<List<ShowBill>>() {
            @Override
            public void onFailure(String tag, String message) {
                view.hideLoading();
                view.showError(message);
            }

            @Override
            public void onSuccess(String tag, List<ShowBill> response) {
                view.hideLoading();
                view.showBills(response);
            }
        });
    }
}
