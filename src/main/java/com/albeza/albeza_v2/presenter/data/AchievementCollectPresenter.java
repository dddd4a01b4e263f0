/*
 * Requests collected achievement data for an agent and team over a time unit and time string,
 * sorted by an order type, and returns the list of AchievementDetailInfo.DataBean through a
 * ResultCallback. The five arguments become params keys of the same names before
 * achievementCollect is called. Errors reach the callback as the observer's message.
 */
package com.albeza.albeza_v2.presenter.data;

import androidx.annotation.NonNull;

import com.albeza.common.lib.mvp.rx.observer.ResponseObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.albeza_v2.api2.MerchantCallbacks.AchievementCollectRequest;
import com.albeza.albeza_v2.bean.AchievementDetailInfo;
import com.albeza.albeza_v2.presenter.base.BasePresenter;
import com.albeza.albeza_v2.presenter.base.Callbacks.ResultCallback;

import java.util.List;

public class AchievementCollectPresenter extends BasePresenter implements AchievementCollectRequest<List<AchievementDetailInfo.DataBean>> {
    /**
     * The tag value is fixed, so every instance of this presenter hands the same tag to the base
     * constructor instead of taking one from the caller.
     */
    private static final String logTag = "e";

    public AchievementCollectPresenter(MvpView mView) {
        super(logTag, mView);
    }

    @Override
    public void onResult(String agentNo, String teamId, String timeUnit, @NonNull String timeStr, @NonNull String orderByType, ResultCallback<List<AchievementDetailInfo.DataBean>> callback) {
        if (view == null) {
            throw new IllegalStateException("=== reqthreeDataCollect mView is null===");
        }
        if (callback == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        params.put("agentNo", agentNo);
        params.put("teamId", teamId);
        params.put("timeUnit", timeUnit);
        // timeStr and orderByType carry @NonNull, while agentNo, teamId and timeUnit have no such
        // annotation and are put in unchecked.
        params.put("timeStr", timeStr);
        params.put("orderByType", orderByType);

        getApi().achievementCollect(params)
                .compose(RxSchedulers.applySchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<>())
                .as(view.bindAutoDispose())
                .subscribe(new ResponseObserver<List<AchievementDetailInfo.DataBean>>() {
                    @Override
                    public void onFailure(String tag, int code, String message) {
                        callback.onFailure(tag, message);
                    }

                    @Override
                    public void onSuccess(String tag, int code, List<AchievementDetailInfo.DataBean> response, int count) {
                        callback.onSuccess(tag, response);
                    }
                });
    }
}
