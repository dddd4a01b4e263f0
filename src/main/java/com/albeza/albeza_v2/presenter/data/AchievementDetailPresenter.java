/*
 * Loads one page of achievement details for an agent, team and time unit and returns the list of
 * AchievementDetailInfo.DataBean through a ResultCallback. Page number and size go to
 * achievementDetail as separate arguments, while the three filters live in the params map, which
 * is cleared first.
 */
package com.albeza.albeza_v2.presenter.data;

import androidx.annotation.NonNull;

import com.albeza.common.lib.mvp.rx.observer.ResponseObserver;
import com.albeza.common.lib.mvp.rx.transformer.ErrorResumeFunction;
import com.albeza.common.lib.mvp.rx.transformer.RxSchedulers;
import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.albeza_v2.api2.MerchantCallbacks.AchievementDetailRequest;
import com.albeza.albeza_v2.bean.AchievementDetailInfo;
import com.albeza.albeza_v2.presenter.base.BasePresenter;
import com.albeza.albeza_v2.presenter.base.Callbacks.ResultCallback;

import java.util.List;

/**
 * @desction:业绩明细列表
 */

public class AchievementDetailPresenter extends BasePresenter implements AchievementDetailRequest<List<AchievementDetailInfo.DataBean>> {
    /**
     * The tag is fixed, so all instances of this presenter share the same tag given to the base
     * constructor.
     */
    private static final String logTag = "f";

    public AchievementDetailPresenter(MvpView mView) {
        super(logTag, mView);
    }

    @Override
    public void onResult(@NonNull int pageNo, @NonNull int pageSize, @NonNull String agentNo, String teamId, String timeUnit, ResultCallback<List<AchievementDetailInfo.DataBean>> callback) {
        if (view == null) {
            throw new IllegalStateException("=== reqthreeDataDetail mView is null===");
        }
        if (callback == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        // Clearing drops keys left in the shared params map by earlier calls on this presenter, so
        // only agentNo, teamId and timeUnit are sent. For example, a second page request carries
        // the same three keys and no extra ones from before.
        params.clear();
        params.put("agentNo", agentNo);
        params.put("teamId", teamId);
        params.put("timeUnit", timeUnit);
        getApi().achievementDetail(pageNo, pageSize,params)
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
