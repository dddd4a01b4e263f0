/*
 * Receives the service data bean that ServiceInfoPresenter loaded.
 */
package com.albeza.albeza_v2.merchantinfo;

import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.albeza_v2.bean.ServiceInfo;

public interface ServiceInfoView extends MvpView {
    void showServiceInfo(ServiceInfo.DataBean dataBean);
}
