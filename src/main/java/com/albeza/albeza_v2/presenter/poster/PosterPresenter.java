/*
 * Fetches the poster list with no request parameters and hands it, or the failure message, to the
 * caller. It is built from a view alone, so it passes no tag to BasePresenter or to its
 * ResponseObserver.
 */
package com.albeza.albeza_v2.presenter.poster;

import com.albeza.common.lib.mvp.rx.observer.ResponseObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.albeza_v2.bean.ShowBill;
import com.albeza.albeza_v2.api2.MerchantCallbacks;
import com.albeza.albeza_v2.presenter.base.BasePresenter;
import com.albeza.albeza_v2.presenter.base.Callbacks.ResultCallback;

import java.util.List;

/**
 * @description: 海报的Presenter
 */
public class PosterPresenter extends BasePresenter implements MerchantCallbacks.SelectPosterRequest<List<ShowBill>> {

    public PosterPresenter(MvpView view) {
        super(view);
    }

    @Override
    public void selectPoster(final ResultCallback<List<ShowBill>> callback) {
        // The view must exist because the chain subscribes through view.bindAutoDispose; a missing
        // callback fails here instead of when the reply arrives.
        if (view == null) {
            throw new IllegalStateException("=== selectPoster mView is null===");
        }
        if (callback == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        getApi().getPosters()
                .compose(RxSchedulers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResponseObserver<List<ShowBill>>() {
                    @Override
                    public void onRequestFailed(String url, int code, String msg) {
                        callback.onFailure(url, msg);
                    }

                    @Override
                    public void onRequestSucceeded(String url, int code, List<ShowBill> response, int count) {
                        // The whole list is forwarded as received; code and count are not used.
                        callback.onSuccess(url, response);
                    }
                });
    }
}
