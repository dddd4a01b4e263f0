/*
 * Checks devices for an update by passing a change type and serial-number list to
 * UnbindDevicesPresenter. It shows the returned data bean on a DevCheckUpdateView.
 * checkDeviceUpdate returns early with no attached view; otherwise it shows loading. Its callback
 * hides loading before delivering either the bean or the error message.
 */
package com.albeza.albeza_v2.device;

import com.albeza.common.lib.mvp.presenter.BasePresenter;
import com.albeza.albeza_v2.bean.DevCheckUpdateInfo;
import com.albeza.albeza_v2.presenter.base.Callbacks;
import com.albeza.albeza_v2.presenter.devices.UnbindDevicesPresenter;
import com.albeza.albeza_v2.callback.ViewCallbacks;

public class DevCheckUpdatePresenter
        extends BasePresenter<DevCheckUpdateView>
        implements ViewCallbacks.DevCheckUpdateContract {
    private UnbindDevicesPresenter checkUpdateApi;

    @Override
    public void checkDeviceUpdate(String changeType, String snList) {
        if(!isViewAttached())return;
        view.showLoading();
        checkUpdateApi = new UnbindDevicesPresenter(view);
        checkUpdateApi.onResult(changeType, snList, new Callbacks.ResultCallback<DevCheckUpdateInfo.DataBean>() {
            @Override
            public void onFailure(String tag, String message) {
                view.hideLoading();
                view.showError(message);
            }

            @Override
            public void onSuccess(String tag, DevCheckUpdateInfo.DataBean response) {
                view.hideLoading();
                view.showCheckUpdate(response);
            }
        });
    }
}
