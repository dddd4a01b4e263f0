/*
 * View contract that receives the data bean from a device update check.
 */
package com.albeza.albeza_v2.device;

import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.albeza_v2.bean.DevCheckUpdateInfo;

public interface DevCheckUpdateView extends MvpView {
    void showCheckUpdate(DevCheckUpdateInfo.DataBean result);
}
