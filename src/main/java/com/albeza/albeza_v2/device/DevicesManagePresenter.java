/*
 * Submits a device management request and shows the result bean on a DevicesManageView. The
 * request is built from a receiving agent number and node, a selection type and a serial-number
 * string. It goes through the devices-package presenter of the same simple name, tagged with that
 * simple name. In both callbacks the result or error is shown first and the loading indicator is
 * hidden afterwards.
 */
package com.albeza.albeza_v2.device;

import com.albeza.common.lib.mvp.presenter.BasePresenter;
import com.albeza.albeza_v2.bean.DevicesManageInfo;
import com.albeza.albeza_v2.presenter.base.Callbacks;
import com.albeza.albeza_v2.callback.ViewCallbacks;

public class DevicesManagePresenter
        extends BasePresenter<DevicesManageView>
        implements ViewCallbacks.DevicesManageContract {
    private com.albeza.albeza_v2.presenter.devices.DevicesManagePresenter devicesManageApi;

    @Override
    public void loadDeviceManage(String receive_agent_no, String receive_agent_node, String select_type, String sn_array_str) {
        if(!isViewAttached())return;
        view.showLoading();
        // Fully qualified because this class and the request presenter share a simple name.
        devicesManageApi = new com.albeza.albeza_v2.presenter.devices.DevicesManagePresenter(com.albeza.albeza_v2.presenter.devices.DevicesManagePresenter.class.getSimpleName(),view);
        devicesManageApi.onResult(receive_agent_no,receive_agent_node,select_type,sn_array_str,
                new Callbacks.ResultCallback<DevicesManageInfo.DataBean>() {
                    @Override
                    public void onFailure(String tag, String message) {
                        view.showError(message);
                        view.hideLoading();
                    }

                    @Override
                    public void onSuccess(String tag, DevicesManageInfo.DataBean response) {
                        view.showDeviceManage(response);
                        view.hideLoading();
                    }
                });
    }
}
