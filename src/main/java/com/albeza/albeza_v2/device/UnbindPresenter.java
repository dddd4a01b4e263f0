/*
 * Unbinds one device by serial number through UnbindDevicePresenter and tells an UnbindView when
 * that succeeds. On success the view is notified first. A message then goes out through showError:
 * the server's response text, or a fixed default.
 */
package com.albeza.albeza_v2.device;

import android.text.TextUtils;

import com.albeza.common.lib.mvp.presenter.BasePresenter;
import com.albeza.albeza_v2.presenter.base.Callbacks;
import com.albeza.albeza_v2.presenter.devices.UnbindDevicePresenter;
import com.albeza.albeza_v2.callback.ViewCallbacks;

public class UnbindPresenter
        extends BasePresenter<UnbindView>
        implements ViewCallbacks.UnbindContract {
    private UnbindDevicePresenter unbindApi;

    @Override
    public void unbindDevice(String sn) {
        unbindApi = new UnbindDevicePresenter(UnbindDevicePresenter.class.getSimpleName(),view);
        unbindApi.onResult(sn, new Callbacks.ResultCallback<String>() {
            @Override
            public void onFailure(String tag, String message) {
                view.showError(message);
            }

            @Override
            public void onSuccess(String tag, String response) {
                view.onUnbindSuccess();
                // TextUtils.isEmpty treats both null and an empty string as empty, so either one
                // falls back to the default text.
                String tips = TextUtils.isEmpty(response) ? "解绑成功":response;
                view.showError(tips);
            }
        });
    }
}
