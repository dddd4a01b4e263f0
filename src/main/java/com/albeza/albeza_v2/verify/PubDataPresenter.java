/*
 * Loads a single PubDataInfo.DataBean through BannerModel.findBannerData and passes it to
 * PubDataView, sending failures to showError. No loading indicator is shown for this request.
 */
package com.albeza.albeza_v2.verify;

import com.orhanobut.logger.Logger;
import com.albeza.common.lib.mvp.presenter.BasePresenter;
import com.albeza.albeza_v2.bean.PubDataInfo;
import com.albeza.albeza_v2.callback.ViewCallbacks;
import com.albeza.albeza_v2.check.BannerModel;
import com.albeza.albeza_v2.presenter.base.Callbacks;

public class PubDataPresenter extends BasePresenter<PubDataView> implements ViewCallbacks.PubDataContract {
    private static final String TAG = "k";
    private BannerModel pubDataApi;
    @Override
    public void loadPubData() {
        if (!isViewAttached()) {
            return;
        }
        // The model is tagged with TAG and built anew on each call.
        pubDataApi = new BannerModel(TAG,view);
        pubDataApi.findBannerData(new Callbacks.ResultCallback<PubDataInfo.DataBean>() {
            @Override
            public void onFailure(String tag, String msg) {
            view.showError(msg);
        }

            @Override
            public void onSuccess(String tag, PubDataInfo.DataBean data) {
                // Logs only the tag constant, not the received data.
                Logger.d("--->"+TAG);
            view.showPubData(data);
        }
    });
    }



}
