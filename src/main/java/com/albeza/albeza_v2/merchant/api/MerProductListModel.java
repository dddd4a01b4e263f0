/*
 * Fetches the product list for a product type and device serial and reports it to a result
 * callback. onResult checks the view and callback, then puts the session agent number, bp_type and
 * sn into the inherited params map. It calls getMerProductList through the shared schedulers,
 * error handling and view binding. A failure carrying code 200 is turned into a success with no
 * list.
 */
package com.albeza.albeza_v2.merchant.api;

import com.albeza.common.lib.mvp.rx.observer.ResponseObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.albeza_v2.api.UserSession;
import com.albeza.albeza_v2.bean.MerProductInfo;
import com.albeza.albeza_v2.api2.MerchantCallbacks;
import com.albeza.albeza_v2.presenter.base.BasePresenter;
import com.albeza.albeza_v2.presenter.base.Callbacks;

import java.util.List;

public class MerProductListModel extends BasePresenter implements MerchantCallbacks.MerProductListCallback<List<MerProductInfo.DataBean>> {


    public MerProductListModel(String tag, MvpView mvpView) {
        super(tag, mvpView);
    }

    /**
     * A null view or callback throws IllegalStateException before any request. Other failures pass
     * only tag and message on.
     */
    @Override
    public void onResult(String bp_type, String sn, final Callbacks.ResultCallback<List<MerProductInfo.DataBean>> callback) {
        if (view == null) {
            throw new IllegalStateException("=== reqMerProductList mView is null===");
        }
        if (callback == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }

        // Uses the session's agent number, read when the request is built; bp_type and sn are put
        // as given, null included.
        params.put("agentNo", UserSession.getInstance().getAgentNo());
        params.put("bp_type", bp_type);
        params.put("sn", sn);

        getApi().getMerProductList(params)
                .compose(RxSchedulers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResponseObserver<List<MerProductInfo.DataBean>>() {
                    @Override
                    public void onFailed(String tag, int code, String message) {
                        // a 200 code without data is reported as an empty success
                        if (200 == code) {
                            // Callers must therefore accept a null list from onSuccess as well as
                            // a real one; a 200 failure never carries its message on.
                            callback.onSuccess(tag, null);
                        } else {
                            callback.onFailure(tag, message);
                        }

                    }

                    @Override
                    public void onSucceeded(String tag, int code, List<MerProductInfo.DataBean> response, int count) {
                        callback.onSuccess(tag, response);
                    }
                });

    }
}
