/*
 * Fetches the list of HappyBackInfo entries for one agent number and passes the result to the
 * view.
 */
package com.albeza.albeza_v2.agent;

import com.albeza.common.lib.mvp.presenter.BasePresenter;
import com.albeza.albeza_v2.bean.HappyBackInfo;
import com.albeza.albeza_v2.callback.ViewCallbacks;
import com.albeza.albeza_v2.presenter.base.Callbacks;

import java.util.List;

public class HappyBackPresenter extends BasePresenter<HappyBackView> implements ViewCallbacks.HappyBackCallback {
    /**
     * Fully qualified because it shares its simple name with this class.
     */
    private com.albeza.albeza_v2.presenter.agent.HappyBackPresenter request;

    @Override
    public void loadHappyBack(String agentNo) {
        if(!isViewAttached()) return;

        // A new request object is built on each call for the attached view.
        request = new com.albeza.albeza_v2.presenter.agent.HappyBackPresenter(view);
        request.getHappyBackList(agentNo, new Callbacks.ResultCallback<List<HappyBackInfo>>() {
            @Override
            public void onFailure(String tag, String msg) {
                // Failures go to the view-specific onHappyBackFailed instead of the generic
                // showError used by the other presenters here.
                view.onHappyBackFailed(msg);
            }

            @Override
            public void onSuccess(String tag, List<HappyBackInfo> result) {
                view.showHappyBackList(result);
            }
        });
    }
}
