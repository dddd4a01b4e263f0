/*
 * Fetches the home message list and forwards the outcome to a result callback. onResult needs the
 * inherited view and a callback, and it runs getHomeMsg through the shared scheduler and
 * error-resume transformers. The stream is bound to the view's auto-dispose converter, and an
 * observer tagged with this model's tag is subscribed to relay failures and successes.
 */
package com.albeza.albeza_v2.home;

import androidx.annotation.NonNull;

import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.common.lib.mvp.rx.observer.ResponseObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.albeza_v2.bean.NoticeInfo;
import com.albeza.albeza_v2.api2.MerchantCallbacks;
import com.albeza.albeza_v2.presenter.base.BasePresenter;
import com.albeza.albeza_v2.presenter.base.Callbacks;

import java.util.List;

public class NoticeModel extends BasePresenter implements MerchantCallbacks.HomeMsgRequest<List<NoticeInfo.DataBean>> {

    public NoticeModel(String tag, MvpView mvpView) {
        super(tag, mvpView);
    }

    @Override
    public void onResult(@NonNull final Callbacks.ResultCallback<List<NoticeInfo.DataBean>> callback) {
        if (null == view) {
            // The view is required for bindAutoDispose below, so its absence is reported here.
            throw new IllegalStateException("=== reqGetHomeMsgData mView is null===");
        }
        if (null == callback) {
            // @NonNull does not stop a null at runtime; this check does.
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        getApi().getHomeMsg()
                .compose(RxSchedulers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<List<NoticeInfo.DataBean>>())
                .as(this.view.bindAutoDispose())
                .subscribe(new ResponseObserver<List<NoticeInfo.DataBean>>(this.tag){
                    @Override
                    public void onFailed(String msgKey, int code, String jsonStr) {
                        // The failure path passes only the message key and the raw JSON text; the
                        // numeric code is not forwarded.
                        callback.onFailure(msgKey, jsonStr);
                    }
                    @Override
                    public void onSucceeded(String msgKey, int code, List<NoticeInfo.DataBean> msg, int extra) {
                        callback.onSuccess(msgKey, msg);
                    }
                });
    }
}
