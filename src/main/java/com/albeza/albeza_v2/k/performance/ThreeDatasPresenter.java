/*
 * Loads the combined data for an agent and team after the usual attached-view check, then passes
 * it to showThreeDatas or the failure message to showError; no loading indicator is shown.
 */
package com.albeza.albeza_v2.k.performance;

import com.albeza.common.lib.mvp.presenter.BasePresenter;
import com.albeza.albeza_v2.bean.ThreeDatasInfo;
import com.albeza.albeza_v2.callback.ViewCallbacks;
import com.albeza.albeza_v2.presenter.base.Callbacks;

public class ThreeDatasPresenter extends BasePresenter<ThreeDatasView>
        implements ViewCallbacks.ThreeDatasActions {

    /**
     * Package-qualified because this presenter's own simple name is the same and would shadow the
     * data-layer class; each load tags it with that class's simple name.
     */
    private com.albeza.albeza_v2.presenter.data.ThreeDatasPresenter threeDatasTask;

    @Override
    public void loadThreeDatas(String agentNo, String teamId) {
        if (!isViewAttached())return;
        threeDatasTask = new com.albeza.albeza_v2.presenter.data.ThreeDatasPresenter(
                com.albeza.albeza_v2.presenter.data.ThreeDatasPresenter.class.getSimpleName(), view);
        // the request takes the team id before the agent number
        threeDatasTask.onResult(teamId, agentNo, new Callbacks.ResultCallback<ThreeDatasInfo.DataBean>() {
            @Override
            public void onFailure(String tag, String message) {
                view.showError(message);
            }

            @Override
            public void onSuccess(String tag, ThreeDatasInfo.DataBean datas) {
                view.showThreeDatas(datas);
            }
        });
    }
}
