/*
 * Fetches the suspend configuration: loadSuspendConfig returns early when no view is attached;
 * otherwise it builds a SuspendConfigModel bound to the view and routes the result to
 * showSuspendConfig or the failure message to showError.
 */
package com.albeza.albeza_v2.k.home;

import com.albeza.common.lib.mvp.presenter.BasePresenter;
import com.albeza.albeza_v2.bean.SuspendConfigInfo;
import com.albeza.albeza_v2.callback.ViewCallbacks;
import com.albeza.albeza_v2.presenter.base.Callbacks;
import com.albeza.albeza_v2.home.SuspendConfigModel;

public class SuspendConfigPresenter extends BasePresenter<SuspendConfigView>
        implements ViewCallbacks.SuspendConfigActions {

    /**
     * Holds the latest model; each loadSuspendConfig call replaces it with a new instance, and no
     * tag is passed to its constructor.
     */
    private SuspendConfigModel suspendTask;

    @Override
    public void loadSuspendConfig() {
        if (!isViewAttached())return;
        suspendTask = new SuspendConfigModel(view);
        suspendTask.onResult(new Callbacks.ResultCallback<SuspendConfigInfo.DataBean>() {
            @Override
            public void onFailure(String tag, String message) {
                view.showError(message);
            }
            @Override
            public void onSuccess(String tag, SuspendConfigInfo.DataBean config) {
                view.showSuspendConfig(config);
            }
        });
    }
}
