/*
 * Asks CheckVersionModel for version information and passes it to VersionCheckView. A failure is
 * reported twice: the message through showError, and a separate onVersionCheckFailed call that the
 * view handles apart from the message.
 */
package com.albeza.albeza_v2.verify;

import com.albeza.common.lib.mvp.presenter.BasePresenter;
import com.albeza.albeza_v2.bean.CheckVersionInfo;
import com.albeza.albeza_v2.callback.ViewCallbacks;
import com.albeza.albeza_v2.check.CheckVersionModel;
import com.albeza.albeza_v2.presenter.base.Callbacks;

public class VersionCheckPresenter extends BasePresenter<VersionCheckView> implements ViewCallbacks.VersionCheckContract {
    private CheckVersionModel versionApi;
    @Override
    public void checkVersion() {
        if (!isViewAttached()) {
            return;
        }
        // The model's tag is the simple class name of CheckVersionModel, that is
        // "CheckVersionModel".
        versionApi = new CheckVersionModel(CheckVersionModel.class.getSimpleName(), view);
        versionApi.checkVersion(new Callbacks.ResultCallback<CheckVersionInfo>() {
            @Override
            public void onFailure(String tag, String msg) {
                view.showError(msg);
                view.onVersionCheckFailed();
            }

            @Override
            public void onSuccess(String tag, CheckVersionInfo data) {
                view.showVersionInfo(data);
            }
        });
    }


}
