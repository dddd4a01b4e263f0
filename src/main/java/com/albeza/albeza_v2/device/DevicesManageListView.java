/*
 * View contract that receives a device list along with the request tag and a count.
 */
package com.albeza.albeza_v2.device;

import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.albeza_v2.bean.DevicesManageListInfo;

import java.util.List;

public interface DevicesManageListView extends MvpView {
    void showDevicesList(String eqtCount, List<DevicesManageListInfo.DataBean> dataBeen, int currentMaxId);
}
