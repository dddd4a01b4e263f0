/*
 * Loads the collected data summary for an agent and team. It checks the view, shows loading, and
 * starts the data-layer presenter of the same name, using that class's simple name as the tag.
 * Each outcome hides loading before delivering the data bean or the error message.
 */
package com.albeza.albeza_v2.k.performance;

import com.albeza.common.lib.mvp.presenter.BasePresenter;
import com.albeza.albeza_v2.bean.ThreeDataCollectInfo;
import com.albeza.albeza_v2.callback.ViewCallbacks;
import com.albeza.albeza_v2.presenter.base.Callbacks;

public class ThreeDataCollectPresenter extends BasePresenter<ThreeDataCollectView>
        implements ViewCallbacks.ThreeDataCollectActions {

    /**
     * Fully qualified because its simple name equals this class's own name, so the unqualified
     * name would refer to this presenter.
     */
    private com.albeza.albeza_v2.presenter.data.ThreeDataCollectPresenter collectTask;

    @Override
    public void loadCollect(String agentNo, String teamId) {
        if (!isViewAttached())return;
        view.showLoading();
        collectTask = new com.albeza.albeza_v2.presenter.data.ThreeDataCollectPresenter(
                    com.albeza.albeza_v2.presenter.data.ThreeDataCollectPresenter.class.getSimpleName(), view);
        collectTask.onResult(agentNo, teamId, new Callbacks.ResultCallback<ThreeDataCollectInfo.DataBean>() {
            @Override
            public void onFailure(String tag, String message) {
                view.hideLoading();
                view.showError(message);
            }
            @Override
            public void onSuccess(String tag, ThreeDataCollectInfo.DataBean dataBean) {
                view.hideLoading();
                view.showCollect(dataBean);
            }
        });
    }
}
