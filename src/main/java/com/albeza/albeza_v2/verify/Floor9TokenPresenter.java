/*
 * Requests a token string through Floor9TokenModel and passes it to Floor9TokenView, with
 * showLoading before the request and hideLoading on both outcomes. Failures route the model's
 * message to showError. On success the received token is written to the debug log and then
 * delivered.
 */
package com.albeza.albeza_v2.verify;

import com.orhanobut.logger.Logger;
import com.albeza.common.lib.mvp.presenter.BasePresenter;
import com.albeza.albeza_v2.callback.ViewCallbacks;
import com.albeza.albeza_v2.check.Floor9TokenModel;
import com.albeza.albeza_v2.presenter.base.Callbacks;

public class Floor9TokenPresenter extends BasePresenter<Floor9TokenView> implements ViewCallbacks.Floor9TokenContract {
    private static final String TAG = "g";

    private Floor9TokenModel floor9TokenApi;
    @Override
    public void loadFloor9Token() {
        if (!isViewAttached()) {
            return;
        }

        view.showLoading();
        floor9TokenApi = new Floor9TokenModel(view);

        floor9TokenApi.getFloor9Token(new Callbacks.ResultCallback<String>() {

            @Override
            public void onFailure(String tag, String msg) {
                view.hideLoading();
                view.showError(msg);
            }

            @Override
            public void onSuccess(String tag, String data) {
                view.hideLoading();
                // Logs the full token value through Logger.d before the view gets it.
                Logger.d("GetFloor9TokenPresenter--->"+data);
                view.showFloor9Token(data);


            }
        });

    }



}
