/*
 * View contract that receives the result bean of a device management request.
 */
package com.albeza.albeza_v2.device;

import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.albeza_v2.bean.DevicesManageInfo;

public interface DevicesManageView extends MvpView {
    void showDeviceManage(DevicesManageInfo.DataBean result);
}
