/*
 * Fetches one page of merchants with filter values and reports it to a code callback. onResult
 * checks the view and the callback, then sends pageNo, pageSize and the maps argument to
 * listMerchantInfo through the shared scheduler and error-resume transformers and the view's
 * auto-dispose converter. An untagged observer forwards the outcome.
 */
package com.albeza.albeza_v2.merchant;

import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.common.lib.mvp.rx.observer.ResponseObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.albeza_v2.bean.MerchantManagerInfo;
import com.albeza.albeza_v2.api2.MerchantCallbacks;
import com.albeza.albeza_v2.presenter.base.BasePresenter;
import com.albeza.albeza_v2.presenter.base.Callbacks;

import java.util.List;
import java.util.Map;

public class MerchantListModel extends BasePresenter implements MerchantCallbacks.MerchantListRequest<List<MerchantManagerInfo.DataBean>> {
    public MerchantListModel(MvpView mView) {
        super(mView);
    }

    @Override
    public void onResult(int pageNo, int pageSize, Map<String, Object> maps, final Callbacks.CodeCallback<List<MerchantManagerInfo.DataBean>> callback) {
        if (null == view) {
            // The view is dereferenced for bindAutoDispose, so it must be present.
            throw new IllegalStateException("=== listMerchantInfo mView is null===");
        }
        if (null == callback) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }

        // maps is passed as given beside the page arguments; the inherited params is not used
        // here.
        getApi().listMerchantInfo(pageNo, pageSize, maps)
                .compose(RxSchedulers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<List<MerchantManagerInfo.DataBean>>())
                .as(this.view.bindAutoDispose())
                .subscribe(new ResponseObserver<List<MerchantManagerInfo.DataBean>>(){
                    @Override
                    public void onFailed(String msgKey, int code, String jsonStr) {
                        // The failure path keeps the code, so the caller can tell failure kinds
                        // apart by number.
                        callback.onFailure(msgKey, code, jsonStr);
                    }
                    @Override
                    public void onSucceeded(String msgKey, int code, List<MerchantManagerInfo.DataBean> msg, int extra) {
                        // extra is passed on along with the list; its meaning is set by
                        // ResponseObserver and the caller.
                        callback.onSuccess(msgKey, code, msg, extra);
                    }
                });

    }
}
