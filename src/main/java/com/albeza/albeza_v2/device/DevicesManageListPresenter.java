/*
 * Loads managed devices from a caller-built parameter map through DevicesListPresenter and
 * forwards them to a DevicesManageListView. The caller's tag labels the request presenter and also
 * comes back in the progress callback. No loading indicator is shown, and failures go straight to
 * showError.
 */
package com.albeza.albeza_v2.device;

import com.albeza.common.lib.mvp.presenter.BasePresenter;
import com.albeza.albeza_v2.bean.DevicesManageListInfo;
import com.albeza.albeza_v2.presenter.base.Callbacks;
import com.albeza.albeza_v2.presenter.devices.DevicesListPresenter;
import com.albeza.albeza_v2.callback.ViewCallbacks;

import java.util.List;
import java.util.Map;

public class DevicesManageListPresenter
        extends BasePresenter<DevicesManageListView>
        implements ViewCallbacks.DevicesManageListContract {
    private DevicesListPresenter devicesListApi;

    @Override
    public void loadDevicesList(String tag, Map<String, Object> mParams) {
        if(!isViewAttached())return;
        devicesListApi = new DevicesListPresenter(tag,view);
        devicesListApi.onResult(mParams, new Callbacks.ProgressCallback<List<DevicesManageListInfo.DataBean>>() {
            @Override
            public void onFailure(String tag, String message) {
                view.showError(message);
            }

            @Override
            public void onSuccess(String tag, List<DevicesManageListInfo.DataBean> response,int count) {
                // The callback's tag fills the view's first parameter and the callback's count
                // fills its third.
                view.showDevicesList(tag,response,count);
            }
        });
    }
}
