/*
 * Requests trend data for an agent and team and delivers the DataTrendInfo.DataBean, or the
 * failure message, to a ResultCallback. The two identifiers go into the inherited params map
 * before dataTrend is called, and the view and callback are checked first.
 */
package com.albeza.albeza_v2.presenter.data;

import androidx.annotation.NonNull;

import com.albeza.common.lib.mvp.rx.observer.ResponseObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.albeza_v2.api2.MerchantCallbacks.DataTrendRequest;
import com.albeza.albeza_v2.bean.DataTrendInfo;
import com.albeza.albeza_v2.presenter.base.BasePresenter;
import com.albeza.albeza_v2.presenter.base.Callbacks.ResultCallback;

/**
 * @desction:数据趋势
 */

public class DataTrendPresenter extends BasePresenter implements DataTrendRequest<DataTrendInfo.DataBean> {
    /**
     * The tag is fixed, so every instance uses the same tag for the base constructor rather than
     * taking one from the caller.
     */
    private static final String logTag = "h";

    public DataTrendPresenter(MvpView mView) {
        super(logTag, mView);
    }

    @Override
    public void onResult(@NonNull String agentNo, String teamId, final ResultCallback<DataTrendInfo.DataBean> callback) {
        if (view == null) {
            throw new IllegalStateException("=== reqthreeDataCollect mView is null===");
        }
        if (callback == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        params.put("agentNo", agentNo);
        // teamId has no @NonNull mark, unlike agentNo, and is put into params as given.
        params.put("teamId", teamId);

        // The view check above matters here because bindAutoDispose() is called on it. Both
        // branches of the observer pass the tag through unchanged.
        getApi().dataTrend(params)
                .compose(RxSchedulers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResponseObserver<DataTrendInfo.DataBean>() {
                    @Override
                    public void onFailure(String tag, int code, String message) {
                        callback.onFailure(tag, message);
                    }

                    @Override
                    public void onSuccess(String tag, int code, DataTrendInfo.DataBean response, int count) {
                        callback.onSuccess(tag, response);
                    }
                });
    }
}
